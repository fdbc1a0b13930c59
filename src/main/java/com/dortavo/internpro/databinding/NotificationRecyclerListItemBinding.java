/*
 * Wraps the notification_recycler_list_item layout, keeping its ConstraintLayout root and eight
 * children: four ImageViews and four TextViews. The ImageViews are ivIconUnreadIndicator,
 * ivNotificationIcon, ivNotificationImage and ivOpenIndicator. The TextViews are
 * tvNotificationDatetime, tvNotificationMessage, tvNotificationTitle and tvUnreadIndicator. An
 * inflate overload creates the views and passes the root to bind, or a caller binds an existing
 * root directly. Bind resolves the eight ids in declaration order and only then calls the private
 * constructor, so every public field of a returned instance is non-null. If any id is missing,
 * bind stops at the first gap and throws a NullPointerException with that id's resource name.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class NotificationRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both ivIconUnreadIndicator and tvUnreadIndicator are separate required views; bind fails if
   * either id is absent, even though they share a similar role by name.
   */
  @NonNull
  public final ImageView ivIconUnreadIndicator;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final ImageView ivNotificationImage;

  @NonNull
  public final ImageView ivOpenIndicator;

  @NonNull
  public final TextView tvNotificationDatetime;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvUnreadIndicator;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private NotificationRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconUnreadIndicator, @NonNull ImageView ivNotificationIcon,
      @NonNull ImageView ivNotificationImage, @NonNull ImageView ivOpenIndicator,
      @NonNull TextView tvNotificationDatetime, @NonNull TextView tvNotificationMessage,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvUnreadIndicator) {
    this.rootView = rootView;
    this.ivIconUnreadIndicator = ivIconUnreadIndicator;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivNotificationImage = ivNotificationImage;
    this.ivOpenIndicator = ivOpenIndicator;
    this.tvNotificationDatetime = tvNotificationDatetime;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvUnreadIndicator = tvUnreadIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params derived from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater build matching layout params without attaching; the
    // explicit addView below does that and requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecyclerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run image views first, then text views, in field order; each overwrites
    // id, so a break leaves id on the one that failed.
    missingId: {
      id = R.id.ivIconUnreadIndicator;
      ImageView ivIconUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUnreadIndicator == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivNotificationImage;
      ImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.ivOpenIndicator;
      ImageView ivOpenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenIndicator == null) {
        // Example: with ivOpenIndicator and tvNotificationTitle both missing, the fourth check
        // breaks first, so the message names ivOpenIndicator and the text views are never
        // searched.
        break missingId;
      }

      id = R.id.tvNotificationDatetime;
      TextView tvNotificationDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDatetime == null) {
        break missingId;
      }

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadIndicator;
      TextView tvUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadIndicator == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-id error.
      return new NotificationRecyclerListItemBinding((ConstraintLayout) rootView,
          ivIconUnreadIndicator, ivNotificationIcon, ivNotificationImage, ivOpenIndicator,
          tvNotificationDatetime, tvNotificationMessage, tvNotificationTitle, tvUnreadIndicator);
    }
    // Converts the id kept from the break into its resource name so the exception message
    // identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
