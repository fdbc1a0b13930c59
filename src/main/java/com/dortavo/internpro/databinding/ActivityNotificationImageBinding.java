/*
 * Binds activity_notification_image, exposing its ConstraintLayout root and two required
 * ImageViews, imageFullView and ivBack; bind looks them up in that order and constructs the
 * binding only when both are present.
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
 * Binds activity_notification_image: the full-size notification image and its back button.
 */
public final class ActivityNotificationImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFullView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private, so instances come only from bind, after both images were found.
   */
  private ActivityNotificationImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFullView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.imageFullView = imageFullView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is what comes back; the parent, if any, just
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_notification_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path; with imageFullView present and ivBack absent,
    // id holds ivBack's id and the message names it.
    missingId: {
      id = R.id.imageFullView;
      ImageView imageFullView = ViewBindings.findChildViewById(rootView, id);
      if (imageFullView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityNotificationImageBinding((ConstraintLayout) rootView, imageFullView,
          ivBack);
    }
    // Reports the full resource name of the first missing view in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
