/*
 * Binds the fragment_notifications_intern layout, whose only required child is the TextView with
 * id text_notifications under a ConstraintLayout root. Both inflate overloads reach bind, which
 * either returns a binding that holds both views or throws a NullPointerException naming that id.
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

public final class FragmentNotificationsInternBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textNotifications;

    private FragmentNotificationsInternBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textNotifications) {
        this.rootView = rootView;
        this.textNotifications = textNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsInternBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsInternBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout's root; attaching to a non-null
        // parent, when requested, follows.
        View root = inflater.inflate(R.layout.fragment_notifications_intern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsInternBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // With a single lookup, the missing-view error can only name text_notifications.
            id = R.id.text_notifications;
            TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
            if (textNotifications == null) {
                break missingId;
            }

            // Casting here means bind fails with a ClassCastException if it is given a root that
            // is not a ConstraintLayout.
            return new FragmentNotificationsInternBinding((ConstraintLayout) rootView, textNotifications);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
