/*
 * Wraps the views of the fragment_intern_add_preview layout, a button and eleven TextViews, in one
 * object of final references. Either inflate overload builds the tree and passes its root to bind,
 * which looks up twelve ids in a fixed order. bind either hands every view to the private
 * constructor or throws a NullPointerException naming the first id not found. Callers then read
 * the fields and getRoot without further lookups.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentInternAddPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field that is not a TextView; bind requires the view with the bAddIntern id to be a
   * Button or a subclass.
   */
  @NonNull
  public final Button bAddIntern;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvInternShipEndDate;

  @NonNull
  public final TextView tvInternShipStartDate;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRemark;

  /**
   * Eleven TextView parameters follow one another, so swapping two in the call from bind compiles
   * yet points fields at the wrong views. Only bind calls this, after every lookup has succeeded.
   */
  private FragmentInternAddPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bAddIntern, @NonNull TextView tvBranchName, @NonNull TextView tvDob,
      @NonNull TextView tvEmail, @NonNull TextView tvGender, @NonNull TextView tvGuide,
      @NonNull TextView tvInternShipEndDate, @NonNull TextView tvInternShipStartDate,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.bAddIntern = bAddIntern;
    this.tvBranchName = tvBranchName;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvGuide = tvGuide;
    this.tvInternShipEndDate = tvInternShipEndDate;
    this.tvInternShipStartDate = tvInternShipStartDate;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternAddPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternAddPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the call returns the layout's own root for bind rather
    // than the parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_intern_add_preview, parent, false);
    // Requires a non-null parent when true, since addView is called on it; if bind then throws,
    // the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and the cast runs only after all twelve lookups. So a
   * wrong root type with every id present gives ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static FragmentInternAddPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bAddIntern;
      // The generic lookup casts to the local type, so a view with this id that is not a Button
      // throws ClassCastException rather than counting as missing.
      Button bAddIntern = ViewBindings.findChildViewById(rootView, id);
      if (bAddIntern == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The end date is checked before the start date, so if both are absent the message names
      // tvInternShipEndDate.
      id = R.id.tvInternShipEndDate;
      TextView tvInternShipEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInternShipEndDate == null) {
        break missingId;
      }

      id = R.id.tvInternShipStartDate;
      TextView tvInternShipStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInternShipStartDate == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentInternAddPreviewBinding((ConstraintLayout) rootView, bAddIntern, tvBranchName,
          tvDob, tvEmail, tvGender, tvGuide, tvInternShipEndDate, tvInternShipStartDate,
          tvMobileNumber, tvName, tvNote, tvRemark);
    }
    // Resolves the failing id to its "package:id/name" form, e.g.
    // "com.dortavo.internpro:id/tvNote" when only tvNote is absent. Ids are checked in the
    // order above, so with several missing only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
