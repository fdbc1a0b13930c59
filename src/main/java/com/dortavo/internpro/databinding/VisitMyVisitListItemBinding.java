/*
 * Gives typed references to the views of one visit_my_visit_list_item row. The inflate overloads
 * build the row and pass its root to bind. bind looks up seven child views by id and stores them
 * with the root, plus a second reference to the root under the name parentView. The first id not
 * found ends bind with an exception naming it, so a returned binding holds no null view.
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

/**
 * Binding for visit_my_visit_list_item, one row of the visit list. The root ConstraintLayout is
 * itself parentView, the row that takes the tap.
 */
public final class VisitMyVisitListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVisitMode;

  /**
   * Same object as rootView. Unlike the private rootView, it is a public field of the
   * ConstraintLayout type, reachable without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndDestinationAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvStartDestinationAddress;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitStatus;

  /**
   * bind passes the root in twice, as rootView and as parentView, so both fields always refer to
   * one view.
   */
  private VisitMyVisitListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVisitMode, @NonNull ConstraintLayout parentView,
      @NonNull TextView tvDate, @NonNull TextView tvEndDestinationAddress, @NonNull TextView tvName,
      @NonNull TextView tvOwnerName, @NonNull TextView tvStartDestinationAddress,
      @NonNull TextView tvVisitReason, @NonNull TextView tvVisitStatus) {
    this.rootView = rootView;
    this.ivVisitMode = ivVisitMode;
    this.parentView = parentView;
    this.tvDate = tvDate;
    this.tvEndDestinationAddress = tvEndDestinationAddress;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
    this.tvStartDestinationAddress = tvStartDestinationAddress;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitStatus = tvVisitStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitMyVisitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitMyVisitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build the row's layout params
    // for that container. addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.visit_my_visit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitMyVisitListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out at its first null, and id keeps the id just tried. Ids go in name
    // order, so if tvName and tvDate are both absent, tvDate is reported.
    missingId: {
      id = R.id.ivVisitMode;
      ImageView ivVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitMode == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // beneath the root and would not match the root's own id. A root of another class throws
      // ClassCastException here, after ivVisitMode has already been found.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndDestinationAddress;
      TextView tvEndDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvStartDestinationAddress;
      TextView tvStartDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitReason;
      TextView tvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReason == null) {
        break missingId;
      }

      id = R.id.tvVisitStatus;
      TextView tvVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStatus == null) {
        break missingId;
      }

      // Casts the same object already cast for parentView, so it cannot fail once that cast has
      // passed.
      return new VisitMyVisitListItemBinding((ConstraintLayout) rootView, ivVisitMode, parentView,
          tvDate, tvEndDestinationAddress, tvName, tvOwnerName, tvStartDestinationAddress,
          tvVisitReason, tvVisitStatus);
    }
    // Resolves the failed id to its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
