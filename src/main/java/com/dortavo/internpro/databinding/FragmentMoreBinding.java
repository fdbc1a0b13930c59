/*
 * Wraps the views of the more-options layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. inflate creates R.layout.fragment_more and delegates to bind. bind looks up
 * the close image, a ConstraintLayout named topLayout and three text views, then builds the
 * instance. Any absent view aborts bind with a NullPointerException that names it.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested ConstraintLayout found by id beneath the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvBranchDetailsLabel;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvLogout;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvBranchDetailsLabel,
      @NonNull TextView tvChangePassword, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.topLayout = topLayout;
    this.tvBranchDetailsLabel = tvBranchDetailsLabel;
    this.tvChangePassword = tvChangePassword;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // topLayout is looked up like any leaf view; being a container does not exempt it from the
      // required check.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvBranchDetailsLabel;
      TextView tvBranchDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentMoreBinding((RelativeLayout) rootView, ivClose, topLayout,
          tvBranchDetailsLabel, tvChangePassword, tvLogout);
    }
    // For example, a layout missing only tvLogout passes the first four checks and reports the
    // tvLogout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
