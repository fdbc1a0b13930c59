/*
 * Wraps the inflated create-lead layout in an object that holds a typed, non-null reference to
 * each of thirteen views, plus the root ConstraintLayout. Callers either pass a LayoutInflater to
 * an inflate overload, or call bind directly on a view tree already built from that layout. The
 * inflate overloads build the tree from the layout resource and hand its root to bind. bind looks
 * up every view by resource id before the private constructor runs, so an instance exists only
 * when all thirteen lookups succeed; otherwise bind throws instead of returning a partial binding.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was bound to, even if that tree is later detached.
 */
public final class FragmentCreateLeadBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddLead;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final TextInputEditText tieLoanRequirement;

  @NonNull
  public final TextInputEditText tieState;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLoanAmount;

  @NonNull
  public final TextInputLayout tilLoanReq;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tnlFullName;

  private FragmentCreateLeadBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAddLead,
      @NonNull ScrollView mainScroll, @NonNull TextInputEditText tieLoanRequirement,
      @NonNull TextInputEditText tieState, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilLoanAmount,
      @NonNull TextInputLayout tilLoanReq, @NonNull TextInputLayout tilMobileNumber,
      @NonNull TextInputLayout tilPincode, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilStreet, @NonNull TextInputLayout tnlFullName) {
    this.rootView = rootView;
    this.bAddLead = bAddLead;
    this.mainScroll = mainScroll;
    this.tieLoanRequirement = tieLoanRequirement;
    this.tieState = tieState;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilLoanAmount = tilLoanAmount;
    this.tilLoanReq = tilLoanReq;
    this.tilMobileNumber = tilMobileNumber;
    this.tilPincode = tilPincode;
    this.tilState = tilState;
    this.tilStreet = tilStreet;
    this.tnlFullName = tnlFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root's layout params can be built from it, and attaching is done by hand
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_create_lead, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a check breaks out of this block, id
    // names exactly the view that was absent. Checks run in field order and stop at the first
    // miss: if tilCity and tilEmail were both absent, only tilCity would be reported.
    missingId: {
      id = R.id.bAddLead;
      Button bAddLead = ViewBindings.findChildViewById(rootView, id);
      if (bAddLead == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.tieLoanRequirement;
      TextInputEditText tieLoanRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tieLoanRequirement == null) {
        break missingId;
      }

      id = R.id.tieState;
      TextInputEditText tieState = ViewBindings.findChildViewById(rootView, id);
      if (tieState == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilLoanAmount;
      TextInputLayout tilLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilLoanAmount == null) {
        break missingId;
      }

      id = R.id.tilLoanReq;
      TextInputLayout tilLoanReq = ViewBindings.findChildViewById(rootView, id);
      if (tilLoanReq == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilPincode;
      TextInputLayout tilPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilPincode == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tilStreet;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.tnlFullName;
      TextInputLayout tnlFullName = ViewBindings.findChildViewById(rootView, id);
      if (tnlFullName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentCreateLeadBinding((ConstraintLayout) rootView, bAddLead, mainScroll,
          tieLoanRequirement, tieState, tilCity, tilEmail, tilLoanAmount, tilLoanReq,
          tilMobileNumber, tilPincode, tilState, tilStreet, tnlFullName);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.dortavo.internpro:id/tilCity", and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a failed lookup always ends in an exception and a caller
    // never receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
