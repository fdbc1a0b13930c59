/*
 * Binds app_update_list_item, a LinearLayout root with two required TextViews, tvAppUpdateInfo and
 * tvSerialNumber. Inflation hands off to bind, which finds both and throws if either is absent, so
 * a built binding always has both.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * Binds app_update_list_item, one numbered feature row of AppUpdateDialog.
 */
public final class AppUpdateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppUpdateInfo;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Private; bind is the sole caller, after both lookups have succeeded.
   */
  private AppUpdateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAppUpdateInfo, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvAppUpdateInfo = tvAppUpdateInfo;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root, and the parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.app_update_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; callers that let a container add the view later should pass
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; when tvAppUpdateInfo is found and tvSerialNumber is not, the
      // break leaves id at tvSerialNumber's id.
      id = R.id.tvAppUpdateInfo;
      TextView tvAppUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new AppUpdateListItemBinding((LinearLayout) rootView, tvAppUpdateInfo, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
