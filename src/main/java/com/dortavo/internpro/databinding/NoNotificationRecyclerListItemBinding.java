/*
 * Binds the no_notification_recycler_list_item layout, exposing its ConstraintLayout root plus
 * bReload, divider6, ivErrorIcon, tvErrorMessage and tvErrorTitle as typed fields. Inflate creates
 * the view tree and hands the root to bind, and bind also accepts a root that was inflated
 * elsewhere. Bind checks the five ids in that order and constructs the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class NoNotificationRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so click listeners and enabled state can be set on bReload without a cast.
   */
  @NonNull
  public final Button bReload;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private NoNotificationRecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bReload, @NonNull View divider6, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.bReload = bReload;
    this.divider6 = divider6;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNotificationRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachment is handled right after,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.no_notification_recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNotificationRecyclerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run bReload, divider6, ivErrorIcon, tvErrorMessage, tvErrorTitle; the first null
    // result breaks out with id still naming that view.
    missingId: {
      id = R.id.bReload;
      Button bReload = ViewBindings.findChildViewById(rootView, id);
      if (bReload == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        // Example: if bReload is present but divider6 is not, the second check breaks and the
        // message names divider6; the remaining three lookups are skipped.
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all five lookups succeed, so a wrong
      // root type shows up as ClassCastException here.
      return new NoNotificationRecyclerListItemBinding((ConstraintLayout) rootView, bReload,
          divider6, ivErrorIcon, tvErrorMessage, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
