/*
 * Holds the two views of a bank list row, found by id either when the layout is inflated or when
 * bind is given an existing row view. Both inflate overloads funnel into bind, which throws if
 * either child is absent.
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

public final class BankListItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView tvBankName;

    private BankListItemsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
            @NonNull TextView tvBankName) {
        this.rootView = rootView;
        this.divider2 = divider2;
        this.tvBankName = tvBankName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so parent, if given, only shapes the layout
        // parameters. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.bank_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankListItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked before tvBankName, so a row lacking both views reports divider2.
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after both lookups succeed, so a
            // root of another type throws ClassCastException at this point.
            return new BankListItemsBinding((ConstraintLayout) rootView, divider2, tvBankName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
