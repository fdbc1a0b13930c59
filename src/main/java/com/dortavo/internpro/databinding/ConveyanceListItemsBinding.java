/*
 * Binds a conveyance list row whose root is a CardView, which is exposed again as
 * conveyanceContainer. The binding also holds two Buttons, two LinearLayouts, an ImageView and
 * four TextViews. inflate creates the row and delegates to bind, which checks nine children by id
 * and builds the binding only if all of them are present.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class ConveyanceListItemsBinding implements ViewBinding {
    /**
     * Typed as CardView, so getRoot returns a CardView and bind requires the layout's root to be
     * one.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button approvedButton;

    /**
     * Same object as rootView, because bind assigns the cast root rather than searching for a
     * child.
     */
    @NonNull
    public final CardView conveyanceContainer;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llStatusChange;

    @NonNull
    public final Button rejectedButton;

    @NonNull
    public final TextView tvBillDate;

    @NonNull
    public final TextView tvClaimAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvRaisedBy;

    /**
     * Private, and bind is its only caller. bind passes rootView twice, once as the root and once
     * as conveyanceContainer.
     */
    private ConveyanceListItemsBinding(@NonNull CardView rootView, @NonNull Button approvedButton,
            @NonNull CardView conveyanceContainer, @NonNull ImageView imageView11, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout llStatusChange, @NonNull Button rejectedButton, @NonNull TextView tvBillDate,
            @NonNull TextView tvClaimAmount, @NonNull TextView tvDate, @NonNull TextView tvRaisedBy) {
        this.rootView = rootView;
        this.approvedButton = approvedButton;
        this.conveyanceContainer = conveyanceContainer;
        this.imageView11 = imageView11;
        this.linearLayout = linearLayout;
        this.llStatusChange = llStatusChange;
        this.rejectedButton = rejectedButton;
        this.tvBillDate = tvBillDate;
        this.tvClaimAmount = tvClaimAmount;
        this.tvDate = tvDate;
        this.tvRaisedBy = tvRaisedBy;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ConveyanceListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so layout_ attributes on the root are not
        // applied as layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConveyanceListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, and attaching happens through addView below. A true
        // attachToParent with a null parent therefore throws NullPointerException.
        View root = inflater.inflate(R.layout.conveyance_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConveyanceListItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // approvedButton is checked before the root cast, so a layout missing it reports that
            // id even if the root is not a CardView.
            id = R.id.approvedButton;
            Button approvedButton = ViewBindings.findChildViewById(rootView, id);
            if (approvedButton == null) {
                break missingId;
            }

            // Cast after the first lookup, so a non-CardView root that does contain approvedButton
            // throws ClassCastException here.
            CardView conveyanceContainer = (CardView) rootView;

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.llStatusChange;
            LinearLayout llStatusChange = ViewBindings.findChildViewById(rootView, id);
            if (llStatusChange == null) {
                break missingId;
            }

            // The lookups stop at the first null. For example, if llStatusChange is absent,
            // rejectedButton and the four text views are never searched, and id stays
            // R.id.llStatusChange.
            id = R.id.rejectedButton;
            Button rejectedButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectedButton == null) {
                break missingId;
            }

            id = R.id.tvBillDate;
            TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBillDate == null) {
                break missingId;
            }

            id = R.id.tvClaimAmount;
            TextView tvClaimAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvClaimAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvRaisedBy;
            TextView tvRaisedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvRaisedBy == null) {
                break missingId;
            }

            return new ConveyanceListItemsBinding((CardView) rootView, approvedButton, conveyanceContainer,
                    imageView11, linearLayout, llStatusChange, rejectedButton, tvBillDate, tvClaimAmount, tvDate,
                    tvRaisedBy);
        }
        // getResourceName turns the numeric id into a package:type/entry string, such as
        // com.dortavo.internpro:id/tvRaisedBy, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
