/*
 * Binds the fragment_photo_options layout, whose root is a RelativeLayout holding two
 * ConstraintLayouts, three ImageViews and three TextViews, each found by id. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and call bind. bind
 * looks the children up in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. rlPhotoOptions is not a lookup: bind takes it from the root itself, so it and
 * getRoot return the same object.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * Unlike the other bindings here, its root type is RelativeLayout, so getRoot and the constructor
 * use that type.
 */
public final class FragmentPhotoOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout cameraLayout;

    @NonNull
    public final ConstraintLayout galleryLayout;

    @NonNull
    public final ImageView imageView26;

    @NonNull
    public final ImageView imageView261;

    @NonNull
    public final ImageView ivClose;

    /**
     * The same object as rootView, exposed as a public field under the name the layout gives the
     * root.
     */
    @NonNull
    public final RelativeLayout rlPhotoOptions;

    @NonNull
    public final TextView textView56;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView581;

    /**
     * Receives the root twice, as rootView and as rlPhotoOptions; bind passes the same view for
     * both.
     */
    private FragmentPhotoOptionsBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cameraLayout,
            @NonNull ConstraintLayout galleryLayout, @NonNull ImageView imageView26,
            @NonNull ImageView imageView261, @NonNull ImageView ivClose, @NonNull RelativeLayout rlPhotoOptions,
            @NonNull TextView textView56, @NonNull TextView textView58, @NonNull TextView textView581) {
        this.rootView = rootView;
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
        this.imageView26 = imageView26;
        this.imageView261 = imageView261;
        this.ivClose = ivClose;
        this.rlPhotoOptions = rlPhotoOptions;
        this.textView56 = textView56;
        this.textView58 = textView58;
        this.textView581 = textView581;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the RelativeLayout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_photo_options, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoOptionsBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // Lookups run in this order: cameraLayout, galleryLayout, imageView26, imageView261,
            // ivClose, then the three TextViews; for example, with galleryLayout and textView58
            // both absent, the error names galleryLayout.
            id = R.id.cameraLayout;
            ConstraintLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraLayout == null) {
                break missingId;
            }

            id = R.id.galleryLayout;
            ConstraintLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (galleryLayout == null) {
                break missingId;
            }

            id = R.id.imageView26;
            ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
            if (imageView26 == null) {
                break missingId;
            }

            id = R.id.imageView261;
            ImageView imageView261 = ViewBindings.findChildViewById(rootView, id);
            if (imageView261 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Taken from the root by a cast instead of a lookup, so it cannot trigger the
            // missing-view branch; the cast also runs before the TextView lookups, so a
            // non-RelativeLayout root fails with a ClassCastException before those children are
            // checked.
            RelativeLayout rlPhotoOptions = (RelativeLayout) rootView;

            // id is set again here, so a failure in the lookups that follow reports the right id,
            // not the ivClose id left over from before the cast.
            id = R.id.textView56;
            TextView textView56 = ViewBindings.findChildViewById(rootView, id);
            if (textView56 == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.textView581;
            TextView textView581 = ViewBindings.findChildViewById(rootView, id);
            if (textView581 == null) {
                break missingId;
            }

            // Casts the same root again for the rootView parameter; this cannot fail, because the
            // cast above already succeeded.
            return new FragmentPhotoOptionsBinding((RelativeLayout) rootView, cameraLayout, galleryLayout,
                    imageView26, imageView261, ivClose, rlPhotoOptions, textView56, textView58, textView581);
        }
        // Resolves the failing numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
