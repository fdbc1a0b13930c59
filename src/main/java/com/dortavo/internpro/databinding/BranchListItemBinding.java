/*
 * Binds one branch list row: a divider view and two text views. inflate builds the row and passes
 * it to bind. bind can also wrap a row view inflated elsewhere, as long as that view contains all
 * three ids.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class BranchListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView tvBranchAddress;

    @NonNull
    public final TextView tvBranchName;

    private BranchListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
            @NonNull TextView tvBranchAddress, @NonNull TextView tvBranchName) {
        this.rootView = rootView;
        this.divider2 = divider2;
        this.tvBranchAddress = tvBranchAddress;
        this.tvBranchName = tvBranchName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BranchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BranchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false in every case. When attachToParent is true, the row is
        // added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.branch_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BranchListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks run divider2, tvBranchAddress, tvBranchName. The first missing one ends
            // the block through break and is the only one reported.
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.tvBranchAddress;
            TextView tvBranchAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchAddress == null) {
                break missingId;
            }

            id = R.id.tvBranchName;
            TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            return new BranchListItemBinding((ConstraintLayout) rootView, divider2, tvBranchAddress, tvBranchName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
