/*
 * Binds activity_visit_route_attachment_view: a ConstraintLayout root and the required ImageView
 * ivVisitRouteAttachment. inflate creates the tree without attaching it and calls bind, which
 * constructs the binding only once the image is found.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * Binding for activity_visit_route_attachment_view.
 */
public final class ActivityVisitRouteAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once a binding exists, because bind throws instead.
   */
  @NonNull
  public final ImageView ivVisitRouteAttachment;

  private ActivityVisitRouteAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVisitRouteAttachment) {
    this.rootView = rootView;
    this.ivVisitRouteAttachment = ivVisitRouteAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRouteAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes go unused and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRouteAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root itself, with layout params
    // derived from parent.
    View root = inflater.inflate(R.layout.activity_visit_route_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitRouteAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path knows which view failed.
      id = R.id.ivVisitRouteAttachment;
      ImageView ivVisitRouteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitRouteAttachment == null) {
        break missingId;
      }

      return new ActivityVisitRouteAttachmentViewBinding((ConstraintLayout) rootView,
          ivVisitRouteAttachment);
    }
    // Builds a message ending in the full resource name, such as one ending in
    // id/ivVisitRouteAttachment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
