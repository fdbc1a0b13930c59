/*
 * Binds the views of the fragment_visit_detail_complete_view layout to typed final fields, so
 * callers reach each child without repeated id lookups. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up every required child by id, then either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The root is cast
 * to ConstraintLayout and serves as both rootView and clVisitDetailCompleteView. Each field is set
 * once in the private constructor, which only bind calls, so a binding never holds a null view.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortavo.internpro.R;

/**
 * Holds one reference per required child view and the root; every field is final and set once by
 * the constructor.
 */
public final class FragmentVisitDetailCompleteViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as
   * clVisitDetailCompleteView because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared field type decides the cast when the generic lookup result is assigned in bind,
   * so a layout view of another class fails there with ClassCastException.
   */
  @NonNull
  public final TextView bViewVisitFullDetail;

  /**
   * This is not looked up by id; bind casts the inflated root itself into this field.
   */
  @NonNull
  public final ConstraintLayout clVisitDetailCompleteView;

  @NonNull
  public final ConstraintLayout clVisitDetails;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final MaterialCardView cvVisitRouteMap;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final FloatingActionButton fabCallButton;

  @NonNull
  public final ImageView ivVisitMode;

  @NonNull
  public final ImageView ivVisitRoute;

  @NonNull
  public final ImageView ivVisitSelfie;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final LinearLayout llSummaryView;

  @NonNull
  public final ImageView mapViewImage;

  @NonNull
  public final MaterialButton mbCancelVisit;

  /**
   * Typed as ConstraintLayout, so only layout and View methods are available on it, not button
   * ones.
   */
  @NonNull
  public final ConstraintLayout mbLogInButtons;

  @NonNull
  public final MaterialButton mbLoggedAndNew;

  /**
   * Typed as plain Button, unlike mbCancelVisit and mbLoggedAndNew, so MaterialButton-specific
   * setters are not reachable through this field.
   */
  @NonNull
  public final Button mbLoggedIn;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEndPointer;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvStartPointer;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotolDistance;

  @NonNull
  public final TextView tvVReason;

  @NonNull
  public final TextView tvVisitDestinationAddress;

  @NonNull
  public final TextView tvVisitEndTime;

  @NonNull
  public final TextView tvVisitOriginAddress;

  /**
   * tvVisitOwner, tvVisitOwnerData and tvVisitStatus are typed AppCompatTextView, so the layout
   * must supply that class or a subclass for these ids.
   */
  @NonNull
  public final AppCompatTextView tvVisitOwner;

  @NonNull
  public final AppCompatTextView tvVisitOwnerData;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitResult;

  @NonNull
  public final TextView tvVisitStartTime;

  @NonNull
  public final AppCompatTextView tvVisitStatus;

  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final View view1;

  /**
   * Parameters line up with fields by position, and many share the TextView type, so swapping two
   * arguments here or in bind compiles but wires fields to the wrong views.
   */
  private FragmentVisitDetailCompleteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bViewVisitFullDetail, @NonNull ConstraintLayout clVisitDetailCompleteView,
      @NonNull ConstraintLayout clVisitDetails, @NonNull ConstraintLayout constraintLayout19,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull MaterialCardView cvVisitRouteMap, @NonNull View dividerEnd,
      @NonNull View dividerStart, @NonNull FloatingActionButton fabCallButton,
      @NonNull ImageView ivVisitMode, @NonNull ImageView ivVisitRoute,
      @NonNull ImageView ivVisitSelfie, @NonNull LinearLayout llImageContainer,
      @NonNull LinearLayout llSummaryView, @NonNull ImageView mapViewImage,
      @NonNull MaterialButton mbCancelVisit, @NonNull ConstraintLayout mbLogInButtons,
      @NonNull MaterialButton mbLoggedAndNew, @NonNull Button mbLoggedIn,
      @NonNull TextView textView131, @NonNull TextView textView134,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEndPointer, @NonNull TextView tvMode,
      @NonNull TextView tvStartPointer, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotolDistance, @NonNull TextView tvVReason,
      @NonNull TextView tvVisitDestinationAddress, @NonNull TextView tvVisitEndTime,
      @NonNull TextView tvVisitOriginAddress, @NonNull AppCompatTextView tvVisitOwner,
      @NonNull AppCompatTextView tvVisitOwnerData, @NonNull TextView tvVisitReason,
      @NonNull TextView tvVisitResult, @NonNull TextView tvVisitStartTime,
      @NonNull AppCompatTextView tvVisitStatus, @NonNull TextView tvVisitType, @NonNull View view1) {
    // Plain assignments with no checks; non-null values are guaranteed only because bind stops
    // before reaching the constructor when any lookup returns null.
    this.rootView = rootView;
    this.bViewVisitFullDetail = bViewVisitFullDetail;
    this.clVisitDetailCompleteView = clVisitDetailCompleteView;
    this.clVisitDetails = clVisitDetails;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.cvVisitRouteMap = cvVisitRouteMap;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.fabCallButton = fabCallButton;
    this.ivVisitMode = ivVisitMode;
    this.ivVisitRoute = ivVisitRoute;
    this.ivVisitSelfie = ivVisitSelfie;
    this.llImageContainer = llImageContainer;
    this.llSummaryView = llSummaryView;
    this.mapViewImage = mapViewImage;
    this.mbCancelVisit = mbCancelVisit;
    this.mbLogInButtons = mbLogInButtons;
    this.mbLoggedAndNew = mbLoggedAndNew;
    this.mbLoggedIn = mbLoggedIn;
    this.textView131 = textView131;
    this.textView134 = textView134;
    this.tvCustomerName = tvCustomerName;
    this.tvEndPointer = tvEndPointer;
    this.tvMode = tvMode;
    this.tvStartPointer = tvStartPointer;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotolDistance = tvTotolDistance;
    this.tvVReason = tvVReason;
    this.tvVisitDestinationAddress = tvVisitDestinationAddress;
    this.tvVisitEndTime = tvVisitEndTime;
    this.tvVisitOriginAddress = tvVisitOriginAddress;
    this.tvVisitOwner = tvVisitOwner;
    this.tvVisitOwnerData = tvVisitOwnerData;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitResult = tvVisitResult;
    this.tvVisitStartTime = tvVisitStartTime;
    this.tvVisitStatus = tvVisitStatus;
    this.tvVisitType = tvVisitType;
    this.view1 = view1;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * constraint-layout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore inflated without a parent, so its XML
   * layout_* attributes produce no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static FragmentVisitDetailCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. With attachToParent true, parent must be non-null, or the
   * addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentVisitDetailCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater, so inflate returns the layout's root and not the
    // parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_visit_detail_complete_view, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind runs. If bind then throws for a missing id, the root
      // has already been added to parent.
      parent.addView(root);
    }
    // bind receives the inflated root itself, which the cast inside bind requires to be a
    // ConstraintLayout.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, not only on views inflated above.
   * ViewBindings.findChildViewById searches below rootView but not rootView itself, which is why
   * the root is cast directly and never looked up.
   */
  @NonNull
  public static FragmentVisitDetailCompleteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // The labeled block makes every break skip the final return and fall through to the throw. At
    // that point id still holds the last id tried, the one that was missing.
    missingId: {
      // First required lookup; if bViewVisitFullDetail is absent, nothing after this point runs
      // and the error reports this id.
      id = R.id.bViewVisitFullDetail;
      TextView bViewVisitFullDetail = ViewBindings.findChildViewById(rootView, id);
      if (bViewVisitFullDetail == null) {
        break missingId;
      }

      // Casting instead of looking up: a root that is not a ConstraintLayout throws
      // ClassCastException here, which is not caught by the missingId path.
      ConstraintLayout clVisitDetailCompleteView = (ConstraintLayout) rootView;

      // Lookup order matches field order but has no other meaning; only the first missing id is
      // reported, even if several are absent.
      id = R.id.clVisitDetails;
      ConstraintLayout clVisitDetails = ViewBindings.findChildViewById(rootView, id);
      if (clVisitDetails == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // The lookup's generic type is inferred from the variable, so MaterialCardView here is what
      // the view with this id must be.
      id = R.id.cvVisitRouteMap;
      MaterialCardView cvVisitRouteMap = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitRouteMap == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.dividerStart;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.fabCallButton;
      FloatingActionButton fabCallButton = ViewBindings.findChildViewById(rootView, id);
      if (fabCallButton == null) {
        break missingId;
      }

      id = R.id.ivVisitMode;
      ImageView ivVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitMode == null) {
        break missingId;
      }

      id = R.id.ivVisitRoute;
      ImageView ivVisitRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitRoute == null) {
        break missingId;
      }

      id = R.id.ivVisitSelfie;
      ImageView ivVisitSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitSelfie == null) {
        break missingId;
      }

      // llImageContainer and llSummaryView must both be present even if a screen leaves them
      // empty; absence, not emptiness, causes the error.
      id = R.id.llImageContainer;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryView;
      LinearLayout llSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryView == null) {
        break missingId;
      }

      id = R.id.mapViewImage;
      ImageView mapViewImage = ViewBindings.findChildViewById(rootView, id);
      if (mapViewImage == null) {
        break missingId;
      }

      id = R.id.mbCancelVisit;
      MaterialButton mbCancelVisit = ViewBindings.findChildViewById(rootView, id);
      if (mbCancelVisit == null) {
        break missingId;
      }

      // Looked up like any other view; its ConstraintLayout type comes only from this variable's
      // declaration.
      id = R.id.mbLogInButtons;
      ConstraintLayout mbLogInButtons = ViewBindings.findChildViewById(rootView, id);
      if (mbLogInButtons == null) {
        break missingId;
      }

      id = R.id.mbLoggedAndNew;
      MaterialButton mbLoggedAndNew = ViewBindings.findChildViewById(rootView, id);
      if (mbLoggedAndNew == null) {
        break missingId;
      }

      // A MaterialButton found under this id still satisfies the Button type, since MaterialButton
      // extends Button.
      id = R.id.mbLoggedIn;
      Button mbLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (mbLoggedIn == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEndPointer;
      TextView tvEndPointer = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPointer == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvStartPointer;
      TextView tvStartPointer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPointer == null) {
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

      // tvVReason and tvVisitReason are separate ids and separate views; each must be present on
      // its own.
      id = R.id.tvVReason;
      TextView tvVReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVReason == null) {
        break missingId;
      }

      id = R.id.tvVisitDestinationAddress;
      TextView tvVisitDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitEndTime;
      TextView tvVisitEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitEndTime == null) {
        break missingId;
      }

      id = R.id.tvVisitOriginAddress;
      TextView tvVisitOriginAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOriginAddress == null) {
        break missingId;
      }

      // AppCompatTextView variables require that class or a subclass; a plain TextView here would
      // throw ClassCastException on assignment.
      id = R.id.tvVisitOwner;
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

      id = R.id.tvVisitResult;
      TextView tvVisitResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitResult == null) {
        break missingId;
      }

      id = R.id.tvVisitStartTime;
      TextView tvVisitStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStartTime == null) {
        break missingId;
      }

      id = R.id.tvVisitStatus;
      AppCompatTextView tvVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStatus == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves every required view was found and is
      // non-null.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field; it is the same object already held
      // in clVisitDetailCompleteView.
      return new FragmentVisitDetailCompleteViewBinding((ConstraintLayout) rootView,
          bViewVisitFullDetail, clVisitDetailCompleteView, clVisitDetails, constraintLayout19,
          constraintLayout8, constraintLayout9, cvVisitRouteMap, dividerEnd, dividerStart,
          fabCallButton, ivVisitMode, ivVisitRoute, ivVisitSelfie, llImageContainer, llSummaryView,
          mapViewImage, mbCancelVisit, mbLogInButtons, mbLoggedAndNew, mbLoggedIn, textView131,
          textView134, tvCustomerName, tvEndPointer, tvMode, tvStartPointer, tvTotalDuration,
          tvTotolDistance, tvVReason, tvVisitDestinationAddress, tvVisitEndTime,
          tvVisitOriginAddress, tvVisitOwner, tvVisitOwnerData, tvVisitReason, tvVisitResult,
          tvVisitStartTime, tvVisitStatus, tvVisitType, view1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, a missing tvMode yields a message ending in id/tvMode,
    // prefixed by the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding and
    // need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
