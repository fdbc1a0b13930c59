/*
 * Binds the fragment_notification_list layout and holds its ConstraintLayout root, a RecyclerView
 * and a SwipeRefreshLayout. Both inflate overloads end in bind, which finds the two children by
 * id, throws a NullPointerException naming the first one that is missing, and otherwise builds the
 * instance through the private constructor.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentNotificationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvNotification;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentNotificationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvNotification, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.rvNotification = rvNotification;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed here only so layout params can be resolved; attaching happens on the
        // next lines, so the returned view is this layout's root.
        View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // rvNotification is checked before swipeRefreshLayout, so when both are absent the
            // error names rvNotification.
            id = R.id.rvNotification;
            RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrong root type surfaces
            // as a ClassCastException here.
            return new FragmentNotificationListBinding((ConstraintLayout) rootView, rvNotification,
                    swipeRefreshLayout);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
