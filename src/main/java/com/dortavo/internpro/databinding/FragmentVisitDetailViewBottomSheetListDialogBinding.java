/*
 * Binds the views of the fragment_visit_detail_view_bottom_sheet_list_dialog layout to typed final
 * fields: a ConstraintLayout root with two MaterialCardView and fourteen AppCompatTextView
 * children. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind. Both paths end in bind, which finds every child by id and hands them all
 * to the private constructor. If any child is absent, no binding is built and a
 * NullPointerException names the first missing id. Once built, the instance only holds references
 * and has no changing state.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.internpro.R;

public final class FragmentVisitDetailViewBottomSheetListDialogBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is private and handed out only through getRoot,
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is the child whose id matches its name. It is resolved once in bind and
   * never reassigned, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final MaterialCardView cvOriginChangeWarning;

  @NonNull
  public final AppCompatTextView tvMoreVisitInfo;

  @NonNull
  public final AppCompatTextView tvPdcAmount;

  @NonNull
  public final AppCompatTextView tvPdcAmountData;

  @NonNull
  public final AppCompatTextView tvPdcNumber;

  @NonNull
  public final AppCompatTextView tvPdcNumberData;

  @NonNull
  public final AppCompatTextView tvPtpDate;

  @NonNull
  public final AppCompatTextView tvPtpDateData;

  @NonNull
  public final AppCompatTextView tvVisitActualDestination;

  @NonNull
  public final AppCompatTextView tvVisitActualDestinationData;

  @NonNull
  public final AppCompatTextView tvVisitOrigin;

  @NonNull
  public final AppCompatTextView tvVisitOriginChangeWarning;

  @NonNull
  public final AppCompatTextView tvVisitOriginData;

  @NonNull
  public final AppCompatTextView tvVisitRemark;

  @NonNull
  public final AppCompatTextView tvVisitRemarkData;

  /**
   * Only stores the given views and performs no lookup or check. Every argument must already be
   * the matching non-null child, which bind ensures before calling it.
   */
  private FragmentVisitDetailViewBottomSheetListDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvCancel,
      @NonNull MaterialCardView cvOriginChangeWarning, @NonNull AppCompatTextView tvMoreVisitInfo,
      @NonNull AppCompatTextView tvPdcAmount, @NonNull AppCompatTextView tvPdcAmountData,
      @NonNull AppCompatTextView tvPdcNumber, @NonNull AppCompatTextView tvPdcNumberData,
      @NonNull AppCompatTextView tvPtpDate, @NonNull AppCompatTextView tvPtpDateData,
      @NonNull AppCompatTextView tvVisitActualDestination,
      @NonNull AppCompatTextView tvVisitActualDestinationData,
      @NonNull AppCompatTextView tvVisitOrigin,
      @NonNull AppCompatTextView tvVisitOriginChangeWarning,
      @NonNull AppCompatTextView tvVisitOriginData, @NonNull AppCompatTextView tvVisitRemark,
      @NonNull AppCompatTextView tvVisitRemarkData) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvOriginChangeWarning = cvOriginChangeWarning;
    this.tvMoreVisitInfo = tvMoreVisitInfo;
    this.tvPdcAmount = tvPdcAmount;
    this.tvPdcAmountData = tvPdcAmountData;
    this.tvPdcNumber = tvPdcNumber;
    this.tvPdcNumberData = tvPdcNumberData;
    this.tvPtpDate = tvPtpDate;
    this.tvPtpDateData = tvPtpDateData;
    this.tvVisitActualDestination = tvVisitActualDestination;
    this.tvVisitActualDestinationData = tvVisitActualDestinationData;
    this.tvVisitOrigin = tvVisitOrigin;
    this.tvVisitOriginChangeWarning = tvVisitOriginChangeWarning;
    this.tvVisitOriginData = tvVisitOriginData;
    this.tvVisitRemark = tvVisitRemark;
    this.tvVisitRemarkData = tvVisitRemarkData;
  }

  /**
   * Returns the same root given to the constructor, with a narrower return type than the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment. The root then gets
   * no parent-derived layout params, and the caller must place it in a view tree.
   */
  @NonNull
  public static FragmentVisitDetailViewBottomSheetListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent when asked, then binds its children. Passing
   * attachToParent as true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentVisitDetailViewBottomSheetListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes be read using the parent's
    // LayoutParams. Attaching is left to the explicit addView below, so the root view itself, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_visit_detail_view_bottom_sheet_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's ConstraintLayout root. Otherwise the cast on the
   * return line throws ClassCastException, even when every child is found.
   */
  @NonNull
  public static FragmentVisitDetailViewBottomSheetListDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one. If both cvCancel and
      // tvVisitRemarkData are absent, only cvCancel's id reaches the error message.
      id = R.id.cvCancel;
      MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cvOriginChangeWarning;
      MaterialCardView cvOriginChangeWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvOriginChangeWarning == null) {
        break missingId;
      }

      id = R.id.tvMoreVisitInfo;
      AppCompatTextView tvMoreVisitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVisitInfo == null) {
        break missingId;
      }

      id = R.id.tvPdcAmount;
      AppCompatTextView tvPdcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcAmount == null) {
        break missingId;
      }

      id = R.id.tvPdcAmountData;
      AppCompatTextView tvPdcAmountData = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcAmountData == null) {
        break missingId;
      }

      id = R.id.tvPdcNumber;
      AppCompatTextView tvPdcNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcNumber == null) {
        break missingId;
      }

      id = R.id.tvPdcNumberData;
      AppCompatTextView tvPdcNumberData = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcNumberData == null) {
        break missingId;
      }

      id = R.id.tvPtpDate;
      AppCompatTextView tvPtpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPtpDate == null) {
        break missingId;
      }

      id = R.id.tvPtpDateData;
      AppCompatTextView tvPtpDateData = ViewBindings.findChildViewById(rootView, id);
      if (tvPtpDateData == null) {
        break missingId;
      }

      id = R.id.tvVisitActualDestination;
      AppCompatTextView tvVisitActualDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitActualDestination == null) {
        break missingId;
      }

      id = R.id.tvVisitActualDestinationData;
      AppCompatTextView tvVisitActualDestinationData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitActualDestinationData == null) {
        break missingId;
      }

      id = R.id.tvVisitOrigin;
      AppCompatTextView tvVisitOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOrigin == null) {
        break missingId;
      }

      id = R.id.tvVisitOriginChangeWarning;
      AppCompatTextView tvVisitOriginChangeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOriginChangeWarning == null) {
        break missingId;
      }

      id = R.id.tvVisitOriginData;
      AppCompatTextView tvVisitOriginData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOriginData == null) {
        break missingId;
      }

      id = R.id.tvVisitRemark;
      AppCompatTextView tvVisitRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitRemark == null) {
        break missingId;
      }

      id = R.id.tvVisitRemarkData;
      AppCompatTextView tvVisitRemarkData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitRemarkData == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so the constructor's non-null
      // fields hold.
      return new FragmentVisitDetailViewBottomSheetListDialogBinding((ConstraintLayout) rootView,
          cvCancel, cvOriginChangeWarning, tvMoreVisitInfo, tvPdcAmount, tvPdcAmountData,
          tvPdcNumber, tvPdcNumberData, tvPtpDate, tvPtpDateData, tvVisitActualDestination,
          tvVisitActualDestinationData, tvVisitOrigin, tvVisitOriginChangeWarning,
          tvVisitOriginData, tvVisitRemark, tvVisitRemarkData);
    }
    // Turns the numeric id of the first missing view into its full resource name of the form
    // package:id/entry. For example, it ends in id/tvPtpDate when that child was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so any caller of inflate
    // or bind gets either a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
