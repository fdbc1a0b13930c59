/*
 * Binds a contact list row whose root ConstraintLayout also serves as mainContainer, together with
 * a divider, an ImageView and two TextViews. inflate creates the row, and bind resolves the
 * children by id, throwing a NullPointerException that names the first absent one.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class ContactRecyclerListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivIndicator;

    /**
     * Same object as rootView, because bind assigns the cast root here rather than finding a
     * child.
     */
    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvDetails;

    private ContactRecyclerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivIndicator, @NonNull ConstraintLayout mainContainer, @NonNull TextView tvContactName,
            @NonNull TextView tvDetails) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivIndicator = ivIndicator;
        this.mainContainer = mainContainer;
        this.tvContactName = tvContactName;
        this.tvDetails = tvDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the row itself. addView does that when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.contact_recycler_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactRecyclerListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is divider, ivIndicator, tvContactName, tvDetails. id is reassigned
            // before each search, so a break leaves the missing one in it.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivIndicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            // The root is cast in the middle of the lookups. A root that is not a ConstraintLayout
            // passes the first two checks and then throws ClassCastException here, before
            // tvContactName is searched.
            ConstraintLayout mainContainer = (ConstraintLayout) rootView;

            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tvDetails;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            return new ContactRecyclerListItemBinding((ConstraintLayout) rootView, divider, ivIndicator, mainContainer,
                    tvContactName, tvDetails);
        }
        // Example: a row missing only tvDetails yields the message Missing required view with ID:
        // com.dortavo.internpro:id/tvDetails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
