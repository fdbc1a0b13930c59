/*
 * Binds activity_visit_attachment_view, keeping its ConstraintLayout root and the required
 * ImageView ivVisitAttachment; both inflate paths end in bind, which throws with the image's
 * resource name when it is missing.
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
 * Binding for activity_visit_attachment_view.
 */
public final class ActivityVisitAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVisitAttachment;

  /**
   * Private: only bind builds instances, after the image lookup has succeeded.
   */
  private ActivityVisitAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVisitAttachment) {
    this.rootView = rootView;
    this.ivVisitAttachment = ivVisitAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent, if any, supplies layout params, and attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_visit_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVisitAttachment;
      ImageView ivVisitAttachment = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id sits below the root, including when the root is
      // not a ViewGroup at all.
      if (ivVisitAttachment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any other root type.
      return new ActivityVisitAttachmentViewBinding((ConstraintLayout) rootView, ivVisitAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
