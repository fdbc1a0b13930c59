/*
 * Binds the views of the fragment_visit_pending_view layout to typed public fields, so callers
 * reach each widget without repeated lookups. Callers start from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind finds each required child by id, stops at the first one that is absent
 * and throws, and otherwise hands every reference to the private constructor in a single call. The
 * resulting object only holds references: it keeps no other state and does not configure or change
 * the views.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentVisitPendingViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it with the same View it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anotherVisitDateTime;

  @NonNull
  public final Button bPendingSubmit;

  /**
   * Not looked up by id: bind sets this to the root view itself, so it is the same object as
   * rootView and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clVisitDetailPendingView;

  @NonNull
  public final ConstraintLayout conLocations;

  @NonNull
  public final RelativeLayout connectorPostAttachDelete;

  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final MaterialCardView cvPostAttachContainer;

  @NonNull
  public final ConstraintLayout cvVisitUpdateFields;

  @NonNull
  public final View dividerStart2;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etVisitDate;

  @NonNull
  public final MaterialAutoCompleteTextView etVisitResult;

  @NonNull
  public final TextInputEditText etVisitTime;

  @NonNull
  public final FloatingActionButton fabCallCustomer;

  @NonNull
  public final ImageView ivConnectorPostAddAttachment;

  @NonNull
  public final ImageView ivEndDestinationCircle;

  @NonNull
  public final ImageView ivStartDestinationCircle;

  @NonNull
  public final ImageView ivVisitMode;

  @NonNull
  public final ImageView ivconnectorPostAttachment;

  @NonNull
  public final LinearLayout llSummaryView;

  @NonNull
  public final RelativeLayout rlNaviGoogleMap;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tilVisitDate;

  @NonNull
  public final TextInputLayout tilVisitResult;

  @NonNull
  public final TextInputLayout tilVisitTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEndDestinationAddress;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvStartDestinationAddress;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotolDistance;

  @NonNull
  public final TextView tvVisitDateTime;

  @NonNull
  public final AppCompatTextView tvVisitOwner;

  @NonNull
  public final AppCompatTextView tvVisitOwnerData;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitType;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given with
   * no checks and relies on bind to have rejected nulls. Many neighbouring parameters share a
   * type, so the argument order in bind's call decides which widget lands in which field; a swap
   * would still compile.
   */
  private FragmentVisitPendingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anotherVisitDateTime, @NonNull Button bPendingSubmit,
      @NonNull ConstraintLayout clVisitDetailPendingView, @NonNull ConstraintLayout conLocations,
      @NonNull RelativeLayout connectorPostAttachDelete, @NonNull ConstraintLayout const1,
      @NonNull MaterialCardView cvPostAttachContainer,
      @NonNull ConstraintLayout cvVisitUpdateFields, @NonNull View dividerStart2,
      @NonNull TextInputEditText etRemark, @NonNull TextInputEditText etVisitDate,
      @NonNull MaterialAutoCompleteTextView etVisitResult, @NonNull TextInputEditText etVisitTime,
      @NonNull FloatingActionButton fabCallCustomer, @NonNull ImageView ivConnectorPostAddAttachment,
      @NonNull ImageView ivEndDestinationCircle, @NonNull ImageView ivStartDestinationCircle,
      @NonNull ImageView ivVisitMode, @NonNull ImageView ivconnectorPostAttachment,
      @NonNull LinearLayout llSummaryView, @NonNull RelativeLayout rlNaviGoogleMap,
      @NonNull TextInputLayout tilRemark, @NonNull TextInputLayout tilVisitDate,
      @NonNull TextInputLayout tilVisitResult, @NonNull TextInputLayout tilVisitTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEndDestinationAddress,
      @NonNull TextView tvMode, @NonNull TextView tvStartDestinationAddress,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotolDistance,
      @NonNull TextView tvVisitDateTime, @NonNull AppCompatTextView tvVisitOwner,
      @NonNull AppCompatTextView tvVisitOwnerData, @NonNull TextView tvVisitReason,
      @NonNull TextView tvVisitType) {
    // Assignments only; no view is modified or configured here.
    this.rootView = rootView;
    this.anotherVisitDateTime = anotherVisitDateTime;
    this.bPendingSubmit = bPendingSubmit;
    this.clVisitDetailPendingView = clVisitDetailPendingView;
    this.conLocations = conLocations;
    this.connectorPostAttachDelete = connectorPostAttachDelete;
    this.const1 = const1;
    this.cvPostAttachContainer = cvPostAttachContainer;
    this.cvVisitUpdateFields = cvVisitUpdateFields;
    this.dividerStart2 = dividerStart2;
    this.etRemark = etRemark;
    this.etVisitDate = etVisitDate;
    this.etVisitResult = etVisitResult;
    this.etVisitTime = etVisitTime;
    this.fabCallCustomer = fabCallCustomer;
    this.ivConnectorPostAddAttachment = ivConnectorPostAddAttachment;
    this.ivEndDestinationCircle = ivEndDestinationCircle;
    this.ivStartDestinationCircle = ivStartDestinationCircle;
    this.ivVisitMode = ivVisitMode;
    this.ivconnectorPostAttachment = ivconnectorPostAttachment;
    this.llSummaryView = llSummaryView;
    this.rlNaviGoogleMap = rlNaviGoogleMap;
    this.tilRemark = tilRemark;
    this.tilVisitDate = tilVisitDate;
    this.tilVisitResult = tilVisitResult;
    this.tilVisitTime = tilVisitTime;
    this.tvCustomerName = tvCustomerName;
    this.tvEndDestinationAddress = tvEndDestinationAddress;
    this.tvMode = tvMode;
    this.tvStartDestinationAddress = tvStartDestinationAddress;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotolDistance = tvTotolDistance;
    this.tvVisitDateTime = tvVisitDateTime;
    this.tvVisitOwner = tvVisitOwner;
    this.tvVisitOwnerData = tvVisitOwnerData;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitType = tvVisitType;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller adds the root to a container
   * itself if needed.
   */
  @NonNull
  public static FragmentVisitPendingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When parent is given, it supplies layout params for the root
   * even if attachToParent is false.
   */
  @NonNull
  public static FragmentVisitPendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout's own root rather
    // than parent. The attach is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_visit_pending_view, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws, but a root just added to parent stays attached even
    // though no binding is returned.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by id and builds the binding. rootView must be a
   * ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentVisitPendingViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // child that failed. For example, if tvMode is absent, id holds R.id.tvMode and none of the
    // later lookups run.
    missingId: {
      // Lookups run in field-name order. When several children are missing, only the first in this
      // order is named; if anotherVisitDateTime is among them, it is always the one reported.
      id = R.id.anotherVisitDateTime;
      // findChildViewById searches the children under rootView, not rootView itself, and returns
      // null when no descendant carries the id. If two descendants share an id, the first found in
      // child order is bound.
      LinearLayout anotherVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (anotherVisitDateTime == null) {
        break missingId;
      }

      id = R.id.bPendingSubmit;
      Button bPendingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bPendingSubmit == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so id is not reassigned and this step cannot
      // break out. A root of another type fails here with ClassCastException.
      ConstraintLayout clVisitDetailPendingView = (ConstraintLayout) rootView;

      id = R.id.conLocations;
      ConstraintLayout conLocations = ViewBindings.findChildViewById(rootView, id);
      // A break skips every later lookup and the constructor call, and control goes straight to
      // the statement after the block.
      if (conLocations == null) {
        break missingId;
      }

      id = R.id.connectorPostAttachDelete;
      RelativeLayout connectorPostAttachDelete = ViewBindings.findChildViewById(rootView, id);
      if (connectorPostAttachDelete == null) {
        break missingId;
      }

      id = R.id.const1;
      ConstraintLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.cvPostAttachContainer;
      MaterialCardView cvPostAttachContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPostAttachContainer == null) {
        break missingId;
      }

      id = R.id.cvVisitUpdateFields;
      ConstraintLayout cvVisitUpdateFields = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitUpdateFields == null) {
        break missingId;
      }

      id = R.id.dividerStart2;
      // Bound as a plain View, so any view class at this id passes the type check; only its
      // absence fails.
      View dividerStart2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart2 == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etVisitDate;
      TextInputEditText etVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitDate == null) {
        break missingId;
      }

      id = R.id.etVisitResult;
      // The generic lookup takes its type from the variable. A view at this id that is not a
      // MaterialAutoCompleteTextView therefore throws ClassCastException here instead of breaking
      // out as missing.
      MaterialAutoCompleteTextView etVisitResult = ViewBindings.findChildViewById(rootView, id);
      if (etVisitResult == null) {
        break missingId;
      }

      id = R.id.etVisitTime;
      TextInputEditText etVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (etVisitTime == null) {
        break missingId;
      }

      id = R.id.fabCallCustomer;
      FloatingActionButton fabCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabCallCustomer == null) {
        break missingId;
      }

      id = R.id.ivConnectorPostAddAttachment;
      ImageView ivConnectorPostAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectorPostAddAttachment == null) {
        break missingId;
      }

      id = R.id.ivEndDestinationCircle;
      ImageView ivEndDestinationCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDestinationCircle == null) {
        break missingId;
      }

      id = R.id.ivStartDestinationCircle;
      ImageView ivStartDestinationCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDestinationCircle == null) {
        break missingId;
      }

      id = R.id.ivVisitMode;
      ImageView ivVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitMode == null) {
        break missingId;
      }

      id = R.id.ivconnectorPostAttachment;
      ImageView ivconnectorPostAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivconnectorPostAttachment == null) {
        break missingId;
      }

      id = R.id.llSummaryView;
      LinearLayout llSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryView == null) {
        break missingId;
      }

      id = R.id.rlNaviGoogleMap;
      RelativeLayout rlNaviGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (rlNaviGoogleMap == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.tilVisitDate;
      TextInputLayout tilVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitDate == null) {
        break missingId;
      }

      id = R.id.tilVisitResult;
      TextInputLayout tilVisitResult = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitResult == null) {
        break missingId;
      }

      id = R.id.tilVisitTime;
      TextInputLayout tilVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEndDestinationAddress;
      TextView tvEndDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvStartDestinationAddress;
      TextView tvStartDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotolDistance;
      TextView tvTotolDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotolDistance == null) {
        break missingId;
      }

      id = R.id.tvVisitDateTime;
      TextView tvVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDateTime == null) {
        break missingId;
      }

      id = R.id.tvVisitOwner;
      // Typed as AppCompatTextView, narrower than the TextView used for most labels; a plain
      // TextView at this id would fail the implicit cast.
      AppCompatTextView tvVisitOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOwner == null) {
        break missingId;
      }

      id = R.id.tvVisitOwnerData;
      AppCompatTextView tvVisitOwnerData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOwnerData == null) {
        break missingId;
      }

      id = R.id.tvVisitReason;
      TextView tvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReason == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      // Last lookup. If it passes, the block ends in a return, so the code after the block runs
      // only after a break.
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice: once as the root and
      // once as clVisitDetailPendingView.
      return new FragmentVisitPendingViewBinding((ConstraintLayout) rootView, anotherVisitDateTime,
          bPendingSubmit, clVisitDetailPendingView, conLocations, connectorPostAttachDelete, const1,
          cvPostAttachContainer, cvVisitUpdateFields, dividerStart2, etRemark, etVisitDate,
          etVisitResult, etVisitTime, fabCallCustomer, ivConnectorPostAddAttachment,
          ivEndDestinationCircle, ivStartDestinationCircle, ivVisitMode, ivconnectorPostAttachment,
          llSummaryView, rlNaviGoogleMap, tilRemark, tilVisitDate, tilVisitResult, tilVisitTime,
          tvCustomerName, tvEndDestinationAddress, tvMode, tvStartDestinationAddress,
          tvTotalDuration, tvTotolDistance, tvVisitDateTime, tvVisitOwner, tvVisitOwnerData,
          tvVisitReason, tvVisitType);
    }
    // getResourceName returns the full name in package:type/entry form, e.g.
    // com.dortavo.internpro:id/tvVisitType when that view is absent. This local shares its
    // name with the block label, which Java allows because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it propagates out of bind and through
    // whichever inflate call started it, unless a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
