/*
 * Binds the connector visit card layout: a MaterialCardView, two ConstraintLayouts, an ImageView
 * and six AppCompatTextViews. inflate creates the layout unattached and calls bind. bind resolves
 * the ten children by id in declaration order before building the binding, and the first id not
 * found aborts with a NullPointerException naming it. The root itself is never looked up; it is
 * cast to ConstraintLayout and returned by getRoot.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.internpro.R;

public final class ConnectorVisitCardViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child found by id, not the root, even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout clVisitCard;

    @NonNull
    public final ConstraintLayout clVisitMoreDetails;

    @NonNull
    public final MaterialCardView cvVisitCard;

    @NonNull
    public final ImageView ivConnectorVisit;

    /**
     * Each of the six AppCompatTextView fields is resolved separately, and bind fails if any one
     * of them is missing from the layout.
     */
    @NonNull
    public final AppCompatTextView tvVisitCompleted;

    @NonNull
    public final AppCompatTextView tvVisitCompletedCount;

    @NonNull
    public final AppCompatTextView tvVisitCount;

    @NonNull
    public final AppCompatTextView tvVisitPending;

    @NonNull
    public final AppCompatTextView tvVisitPendingCount;

    @NonNull
    public final AppCompatTextView tvVisitTypeCardName;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup returned
     * non-null.
     */
    private ConnectorVisitCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVisitCard,
            @NonNull ConstraintLayout clVisitMoreDetails, @NonNull MaterialCardView cvVisitCard,
            @NonNull ImageView ivConnectorVisit, @NonNull AppCompatTextView tvVisitCompleted,
            @NonNull AppCompatTextView tvVisitCompletedCount, @NonNull AppCompatTextView tvVisitCount,
            @NonNull AppCompatTextView tvVisitPending, @NonNull AppCompatTextView tvVisitPendingCount,
            @NonNull AppCompatTextView tvVisitTypeCardName) {
        this.rootView = rootView;
        this.clVisitCard = clVisitCard;
        this.clVisitMoreDetails = clVisitMoreDetails;
        this.cvVisitCard = cvVisitCard;
        this.ivConnectorVisit = ivConnectorVisit;
        this.tvVisitCompleted = tvVisitCompleted;
        this.tvVisitCompletedCount = tvVisitCompletedCount;
        this.tvVisitCount = tvVisitCount;
        this.tvVisitPending = tvVisitPending;
        this.tvVisitPendingCount = tvVisitPendingCount;
        this.tvVisitTypeCardName = tvVisitTypeCardName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectorVisitCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root are not turned into layout
        // parameters. Use the three-argument overload when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectorVisitCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false. attachToParent then decides whether addView is
        // called, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.connector_visit_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectorVisitCardViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so that the code after the labelled block can
        // report it.
        int id;
        missingId: {
            // Ten checks follow, each assigning id first. Example: with clVisitCard and
            // clVisitMoreDetails present and cvVisitCard absent, control breaks with id equal to
            // R.id.cvVisitCard, and the later views are never searched.
            id = R.id.clVisitCard;
            ConstraintLayout clVisitCard = ViewBindings.findChildViewById(rootView, id);
            if (clVisitCard == null) {
                break missingId;
            }

            id = R.id.clVisitMoreDetails;
            ConstraintLayout clVisitMoreDetails = ViewBindings.findChildViewById(rootView, id);
            if (clVisitMoreDetails == null) {
                break missingId;
            }

            id = R.id.cvVisitCard;
            MaterialCardView cvVisitCard = ViewBindings.findChildViewById(rootView, id);
            if (cvVisitCard == null) {
                break missingId;
            }

            id = R.id.ivConnectorVisit;
            ImageView ivConnectorVisit = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectorVisit == null) {
                break missingId;
            }

            id = R.id.tvVisitCompleted;
            AppCompatTextView tvVisitCompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitCompleted == null) {
                break missingId;
            }

            id = R.id.tvVisitCompletedCount;
            AppCompatTextView tvVisitCompletedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitCompletedCount == null) {
                break missingId;
            }

            id = R.id.tvVisitCount;
            AppCompatTextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitCount == null) {
                break missingId;
            }

            id = R.id.tvVisitPending;
            AppCompatTextView tvVisitPending = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitPending == null) {
                break missingId;
            }

            id = R.id.tvVisitPendingCount;
            AppCompatTextView tvVisitPendingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitPendingCount == null) {
                break missingId;
            }

            id = R.id.tvVisitTypeCardName;
            AppCompatTextView tvVisitTypeCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitTypeCardName == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The cast of rootView is
            // unchecked and throws ClassCastException for a root of another type.
            return new ConnectorVisitCardViewBinding((ConstraintLayout) rootView, clVisitCard, clVisitMoreDetails,
                    cvVisitCard, ivConnectorVisit, tvVisitCompleted, tvVisitCompletedCount, tvVisitCount, tvVisitPending,
                    tvVisitPendingCount, tvVisitTypeCardName);
        }
        // The resource name of the id where the lookups stopped, for example
        // "com.dortavo.internpro:id/tvVisitCount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
