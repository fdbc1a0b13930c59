/*
 * Binds the fragment_create_connector layout's nineteen required child views to final fields.
 * These are buttons, a gender toggle group, a ScrollView, edit texts and TextInputLayout
 * containers. The inflate overloads inflate the layout and hand its root to bind. bind looks the
 * children up by ID one after another and builds the instance only when all of them are present. A
 * missing child stops the sequence with a NullPointerException naming that ID, and a root that is
 * not a ConstraintLayout fails on the final cast.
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

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

/**
 * Holds no state besides view references, and all of them are final. The views stay reachable for
 * as long as this object is reachable.
 */
public final class FragmentCreateConnectorBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; the cast in bind requires the layout's top element to
   * be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddConnector;

  @NonNull
  public final Button bFemale;

  @NonNull
  public final Button bMale;

  /**
   * bind requires the view under mainScroll to be a ScrollView or a subclass of it. Otherwise its
   * assignment throws ClassCastException before the null check runs.
   */
  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final MaterialButtonToggleGroup tbGender;

  @NonNull
  public final TextInputEditText tieBranch;

  @NonNull
  public final TextInputEditText tieDOB;

  @NonNull
  public final TextInputEditText tieState;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilBranch;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilPanNumber;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tnlFullName;

  /**
   * Private, so every instance comes from bind, after all nineteen lookups returned non-null
   * views. Arguments are stored unchanged.
   */
  private FragmentCreateConnectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bAddConnector, @NonNull Button bFemale, @NonNull Button bMale,
      @NonNull ScrollView mainScroll, @NonNull MaterialButtonToggleGroup tbGender,
      @NonNull TextInputEditText tieBranch, @NonNull TextInputEditText tieDOB,
      @NonNull TextInputEditText tieState, @NonNull TextInputLayout tilAadhaarNumber,
      @NonNull TextInputLayout tilBranch, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilDOB, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilPanNumber,
      @NonNull TextInputLayout tilPincode, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilStreet, @NonNull TextInputLayout tnlFullName) {
    this.rootView = rootView;
    this.bAddConnector = bAddConnector;
    this.bFemale = bFemale;
    this.bMale = bMale;
    this.mainScroll = mainScroll;
    this.tbGender = tbGender;
    this.tieBranch = tieBranch;
    this.tieDOB = tieDOB;
    this.tieState = tieState;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilBranch = tilBranch;
    this.tilCity = tilCity;
    this.tilDOB = tilDOB;
    this.tilEmail = tilEmail;
    this.tilMobileNumber = tilMobileNumber;
    this.tilPanNumber = tilPanNumber;
    this.tilPincode = tilPincode;
    this.tilState = tilState;
    this.tilStreet = tilStreet;
    this.tnlFullName = tnlFullName;
  }

  /**
   * Returns the object bind received as its root, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the new root is left without a parent.
   */
  @NonNull
  public static FragmentCreateConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent supplies only layout
    // parameters, and the addView below attaches, so bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_create_connector, parent, false);
    // parent must be non-null in this case; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nineteen lookups in the fixed order below and reports only the first missing ID, even if
   * several are absent. id always holds the ID of the lookup currently in progress.
   */
  @NonNull
  public static FragmentCreateConnectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this labelled block skips the constructor and reaches the
    // exception, so there is one failure path for every lookup.
    missingId: {
      id = R.id.bAddConnector;
      Button bAddConnector = ViewBindings.findChildViewById(rootView, id);
      if (bAddConnector == null) {
        break missingId;
      }

      id = R.id.bFemale;
      Button bFemale = ViewBindings.findChildViewById(rootView, id);
      if (bFemale == null) {
        break missingId;
      }

      id = R.id.bMale;
      Button bMale = ViewBindings.findChildViewById(rootView, id);
      if (bMale == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.tbGender;
      // The assignment checks the found view's class. A view under tbGender that is not a
      // MaterialButtonToggleGroup throws ClassCastException here, not the missing-view error.
      MaterialButtonToggleGroup tbGender = ViewBindings.findChildViewById(rootView, id);
      if (tbGender == null) {
        break missingId;
      }

      id = R.id.tieBranch;
      TextInputEditText tieBranch = ViewBindings.findChildViewById(rootView, id);
      if (tieBranch == null) {
        break missingId;
      }

      id = R.id.tieDOB;
      TextInputEditText tieDOB = ViewBindings.findChildViewById(rootView, id);
      if (tieDOB == null) {
        break missingId;
      }

      id = R.id.tieState;
      TextInputEditText tieState = ViewBindings.findChildViewById(rootView, id);
      if (tieState == null) {
        break missingId;
      }

      id = R.id.tilAadhaarNumber;
      TextInputLayout tilAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tilBranch;
      TextInputLayout tilBranch = ViewBindings.findChildViewById(rootView, id);
      if (tilBranch == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilDOB;
      TextInputLayout tilDOB = ViewBindings.findChildViewById(rootView, id);
      if (tilDOB == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilPanNumber;
      TextInputLayout tilPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPanNumber == null) {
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

      // The root is cast only after every child was found. A root of another class fails here with
      // ClassCastException even though all lookups passed.
      return new FragmentCreateConnectorBinding((ConstraintLayout) rootView, bAddConnector, bFemale,
          bMale, mainScroll, tbGender, tieBranch, tieDOB, tieState, tilAadhaarNumber, tilBranch,
          tilCity, tilDOB, tilEmail, tilMobileNumber, tilPanNumber, tilPincode, tilState, tilStreet,
          tnlFullName);
    }
    // Example: if the first eight lookups succeed and tilAadhaarNumber is absent, id equals
    // R.id.tilAadhaarNumber. getResourceName then yields its package:type/entry name, and the
    // exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
