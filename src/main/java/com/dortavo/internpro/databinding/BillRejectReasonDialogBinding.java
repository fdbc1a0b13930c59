/*
 * Binds the views of the bill rejection reason dialog layout: a button, an image, a
 * TextInputLayout and a ConstraintLayout inside the root. inflate creates the layout detached and
 * passes it to bind, which looks the four views up in turn and stops at the first one missing.
 * getRoot returns the inflated root for the caller to display.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class BillRejectReasonDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bOkay;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextInputLayout tnlBillRejectReason;

    /**
     * A child found by id, distinct from rootView even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    private BillRejectReasonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button bOkay,
            @NonNull ImageView ivClose, @NonNull TextInputLayout tnlBillRejectReason,
            @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.bOkay = bOkay;
        this.ivClose = ivClose;
        this.tnlBillRejectReason = tnlBillRejectReason;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached by the inflater itself. parent only provides layout
        // parameters, and attachToParent decides whether addView runs, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.bill_reject_reason_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillRejectReasonDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run bOkay, ivClose, tnlBillRejectReason, topLayout. id always holds the one
            // being searched, so a break leaves it naming the first missing view.
            id = R.id.bOkay;
            Button bOkay = ViewBindings.findChildViewById(rootView, id);
            if (bOkay == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tnlBillRejectReason;
            TextInputLayout tnlBillRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (tnlBillRejectReason == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so a root of any other type throws
            // ClassCastException after all four children were found.
            return new BillRejectReasonDialogBinding((ConstraintLayout) rootView, bOkay, ivClose, tnlBillRejectReason,
                    topLayout);
        }
        // Surfaces as a NullPointerException carrying the full resource name, for example
        // "com.dortavo.internpro:id/bOkay".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
