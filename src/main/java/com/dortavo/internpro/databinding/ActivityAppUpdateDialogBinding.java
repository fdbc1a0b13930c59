/*
 * Inflates or binds activity_app_update_dialog and returns its LinearLayout root plus six required
 * children: a RecyclerView, two Buttons and three TextViews. Both inflate overloads end in bind,
 * which looks up each child by id and builds the object only if all six are found. A missing child
 * stops the lookup and throws with that view's resource name, so the fields are never null once an
 * instance exists.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * Binds activity_app_update_dialog, the content of AppUpdateDialog.
 */
public final class ActivityAppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appUpdateRecyclerList;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so the only way in is through bind after every view has been checked.
   */
  private ActivityAppUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appUpdateRecyclerList, @NonNull Button buttonSkip,
      @NonNull Button buttonUpdate, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.appUpdateRecyclerList = appUpdateRecyclerList;
    this.buttonSkip = buttonSkip;
    this.buttonUpdate = buttonUpdate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself; the attach,
    // when asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the id being looked up, so the message names the first view missing in this order.
    missingId: {
      id = R.id.appUpdateRecyclerList;
      RecyclerView appUpdateRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateRecyclerList == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityAppUpdateDialogBinding((LinearLayout) rootView, appUpdateRecyclerList,
          buttonSkip, buttonUpdate, tvDescription, tvTitle, tvVersionName);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/buttonSkip when the skip button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
