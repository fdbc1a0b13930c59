/*
 * Binds the simple_recycler_view_item layout, whose ConstraintLayout root holds an indicator
 * image, a divider view and a title. inflate builds the tree and hands its root to bind, which
 * searches for three children and either returns a binding or throws naming the first absent one.
 * Unlike the other fields, containerView is not a child but the root itself.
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

@SuppressWarnings("CanBeFinal")
public final class SimpleRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns; both references point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View payoutDivider;

  @NonNull
  public final TextView tvTitle;

  private SimpleRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView ivIndicator,
      @NonNull View payoutDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ivIndicator = ivIndicator;
    this.payoutDivider = payoutDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerViewItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The root is used directly for containerView without a lookup, so this step cannot break
      // out. A layout with no containerView id still binds, as long as its root is a
      // ConstraintLayout.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.payoutDivider;
      View payoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (payoutDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SimpleRecyclerViewItemBinding((ConstraintLayout) rootView, containerView,
          ivIndicator, payoutDivider, tvTitle);
    }
    // At this point id is ivIndicator, payoutDivider or tvTitle. If the root were not a
    // ConstraintLayout, its cast would already have thrown ClassCastException when the block was
    // entered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
