/*
 * Binds the fragment_password_reset layout: a ConstraintLayout root holding a button, a TextView
 * and two TextInputLayouts, each required. Either inflate overload inflates the layout and passes
 * the root to bind. bind checks the four children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding always has all four set.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentPasswordResetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bSetNewPassword;

    @NonNull
    public final TextView textView;

    /**
     * A TextInputLayout wrapper; its entered text is reached through getEditText(), and errors can
     * be shown on the layout itself.
     */
    @NonNull
    public final TextInputLayout tnlPassword;

    /**
     * Same type as tnlPassword and a separate view; bind looks it up by its own id, so the two are
     * never the same reference unless the layout gives them one id.
     */
    @NonNull
    public final TextInputLayout tnlPasswordConfirmation;

    /**
     * Stores the references unchanged; nothing here checks for null, because bind already did.
     */
    private FragmentPasswordResetBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSetNewPassword,
            @NonNull TextView textView, @NonNull TextInputLayout tnlPassword,
            @NonNull TextInputLayout tnlPasswordConfirmation) {
        this.rootView = rootView;
        this.bSetNewPassword = bSetNewPassword;
        this.textView = textView;
        this.tnlPassword = tnlPassword;
        this.tnlPasswordConfirmation = tnlPasswordConfirmation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Unattached inflation; the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root even when a
        // parent is supplied.
        View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // Lookups follow constructor order, so with both textView and tnlPasswordConfirmation
            // missing, the error names textView.
            id = R.id.bSetNewPassword;
            Button bSetNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (bSetNewPassword == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tnlPassword;
            TextInputLayout tnlPassword = ViewBindings.findChildViewById(rootView, id);
            if (tnlPassword == null) {
                break missingId;
            }

            id = R.id.tnlPasswordConfirmation;
            TextInputLayout tnlPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tnlPasswordConfirmation == null) {
                break missingId;
            }

            // The root cast comes after every child is found, so a missing view is reported before
            // a wrong root type.
            return new FragmentPasswordResetBinding((ConstraintLayout) rootView, bSetNewPassword, textView,
                    tnlPassword, tnlPasswordConfirmation);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
