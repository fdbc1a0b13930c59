/*
 * Wraps the inflated view tree of the fragment_new_visit_destination_selection layout in one
 * object that holds a typed reference to its ConstraintLayout root and to each of eighteen
 * required child views. Callers enter through either inflate overload, which inflates the layout
 * and passes the root to bind, or call bind directly on a view that was already inflated. bind
 * looks up every child by id in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names its resource. Only when all are found does it build an
 * instance through the private constructor, and after that the field references cannot be
 * reassigned.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dortavo.internpro.R;

/**
 * Implements ViewBinding so that code which only knows the interface can still reach the root
 * through getRoot; instances exist only through bind, because the constructor is private.
 */
public final class FragmentNewVisitDestinationSelectionBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout, so a root of any other type fails
     * with a ClassCastException during bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bGetDirection;

    @NonNull
    public final Chip chipBike;

    @NonNull
    public final Chip chipBus;

    @NonNull
    public final Chip chipCar;

    @NonNull
    public final Chip chipWalk;

    @NonNull
    public final CardView cvDestinationInfoContainer;

    @NonNull
    public final CardView cvOriginInfoContainer;

    /**
     * Typed as a plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final View dividerStart2;

    @NonNull
    public final FloatingActionButton fabSearchDestinationAddress;

    @NonNull
    public final FloatingActionButton fabSearchOriginAddress;

    @NonNull
    public final CircularProgressIndicator loader;

    @NonNull
    public final CircularProgressIndicator progress1;

    @NonNull
    public final TextView textView112;

    @NonNull
    public final TextView tvDestinationAddress;

    @NonNull
    public final ImageView tvEndPointer;

    @NonNull
    public final TextView tvOriginAddress;

    @NonNull
    public final ImageView tvStartPointer;

    /**
     * The four Chip fields are found by their own ids, not through this group, so bind does not
     * depend on the chips being children of it.
     */
    @NonNull
    public final ChipGroup visitMode;

    private FragmentNewVisitDestinationSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button bGetDirection, @NonNull Chip chipBike, @NonNull Chip chipBus, @NonNull Chip chipCar,
            @NonNull Chip chipWalk, @NonNull CardView cvDestinationInfoContainer,
            @NonNull CardView cvOriginInfoContainer, @NonNull View dividerStart2,
            @NonNull FloatingActionButton fabSearchDestinationAddress,
            @NonNull FloatingActionButton fabSearchOriginAddress, @NonNull CircularProgressIndicator loader,
            @NonNull CircularProgressIndicator progress1, @NonNull TextView textView112,
            @NonNull TextView tvDestinationAddress, @NonNull ImageView tvEndPointer,
            @NonNull TextView tvOriginAddress, @NonNull ImageView tvStartPointer, @NonNull ChipGroup visitMode) {
        this.rootView = rootView;
        this.bGetDirection = bGetDirection;
        this.chipBike = chipBike;
        this.chipBus = chipBus;
        this.chipCar = chipCar;
        this.chipWalk = chipWalk;
        this.cvDestinationInfoContainer = cvDestinationInfoContainer;
        this.cvOriginInfoContainer = cvOriginInfoContainer;
        this.dividerStart2 = dividerStart2;
        this.fabSearchDestinationAddress = fabSearchDestinationAddress;
        this.fabSearchOriginAddress = fabSearchOriginAddress;
        this.loader = loader;
        this.progress1 = progress1;
        this.textView112 = textView112;
        this.tvDestinationAddress = tvDestinationAddress;
        this.tvEndPointer = tvEndPointer;
        this.tvOriginAddress = tvOriginAddress;
        this.tvStartPointer = tvStartPointer;
        this.visitMode = visitMode;
    }

    /**
     * Returns the same root that was given to bind, typed as ConstraintLayout rather than View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached anywhere, and the caller must add getRoot() to a
     * view hierarchy itself.
     */
    @NonNull
    public static FragmentNewVisitDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called on it.
     */
    @NonNull
    public static FragmentNewVisitDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than the parent; parent is still passed so the root's layout
        // params are resolved against it.
        View root = inflater.inflate(R.layout.fragment_new_visit_destination_selection, parent, false);
        // Adding the view after inflation gives the same attached result as inflating with
        // attachToRoot true, while keeping the root in hand for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, but rootView must be this layout's root, because
     * its descendants are searched and it is cast to ConstraintLayout.
     */
    @NonNull
    public static FragmentNewVisitDestinationSelectionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        // id is set before each lookup, so when a break leaves the block it still holds the id of
        // the lookup that failed.
        missingId: {
            // Lookups run in constructor-parameter order, and only the first missing view is
            // reported; for example, with chipBus and loader both absent, the block is left at
            // chipBus and the error names chipBus.
            id = R.id.bGetDirection;
            Button bGetDirection = ViewBindings.findChildViewById(rootView, id);
            if (bGetDirection == null) {
                break missingId;
            }

            id = R.id.chipBike;
            Chip chipBike = ViewBindings.findChildViewById(rootView, id);
            if (chipBike == null) {
                break missingId;
            }

            id = R.id.chipBus;
            Chip chipBus = ViewBindings.findChildViewById(rootView, id);
            if (chipBus == null) {
                break missingId;
            }

            id = R.id.chipCar;
            Chip chipCar = ViewBindings.findChildViewById(rootView, id);
            if (chipCar == null) {
                break missingId;
            }

            id = R.id.chipWalk;
            Chip chipWalk = ViewBindings.findChildViewById(rootView, id);
            if (chipWalk == null) {
                break missingId;
            }

            id = R.id.cvDestinationInfoContainer;
            CardView cvDestinationInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvDestinationInfoContainer == null) {
                break missingId;
            }

            id = R.id.cvOriginInfoContainer;
            CardView cvOriginInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvOriginInfoContainer == null) {
                break missingId;
            }

            id = R.id.dividerStart2;
            View dividerStart2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerStart2 == null) {
                break missingId;
            }

            id = R.id.fabSearchDestinationAddress;
            FloatingActionButton fabSearchDestinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (fabSearchDestinationAddress == null) {
                break missingId;
            }

            id = R.id.fabSearchOriginAddress;
            FloatingActionButton fabSearchOriginAddress = ViewBindings.findChildViewById(rootView, id);
            if (fabSearchOriginAddress == null) {
                break missingId;
            }

            id = R.id.loader;
            CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.progress1;
            CircularProgressIndicator progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }

            id = R.id.textView112;
            TextView textView112 = ViewBindings.findChildViewById(rootView, id);
            if (textView112 == null) {
                break missingId;
            }

            id = R.id.tvDestinationAddress;
            TextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDestinationAddress == null) {
                break missingId;
            }

            id = R.id.tvEndPointer;
            ImageView tvEndPointer = ViewBindings.findChildViewById(rootView, id);
            if (tvEndPointer == null) {
                break missingId;
            }

            id = R.id.tvOriginAddress;
            TextView tvOriginAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginAddress == null) {
                break missingId;
            }

            id = R.id.tvStartPointer;
            ImageView tvStartPointer = ViewBindings.findChildViewById(rootView, id);
            if (tvStartPointer == null) {
                break missingId;
            }

            id = R.id.visitMode;
            ChipGroup visitMode = ViewBindings.findChildViewById(rootView, id);
            if (visitMode == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the root cast comes last, so a
            // missing child is reported before a wrong root type.
            return new FragmentNewVisitDestinationSelectionBinding((ConstraintLayout) rootView, bGetDirection,
                    chipBike, chipBus, chipCar, chipWalk, cvDestinationInfoContainer, cvOriginInfoContainer,
                    dividerStart2, fabSearchDestinationAddress, fabSearchOriginAddress, loader, progress1,
                    textView112, tvDestinationAddress, tvEndPointer, tvOriginAddress, tvStartPointer, visitMode);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a binding that is returned always has every
        // field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
