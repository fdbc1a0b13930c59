/*
 * Binds the views of the fragment_add_intern layout to typed fields, so callers reach them without
 * their own findViewById calls. Either inflate overload builds the layout and hands its root to
 * bind. bind can also be called directly on a root that was inflated elsewhere. It looks up
 * seventeen child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. An instance holds only final references, so it always reflects the view tree it was
 * built from.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

/**
 * Every public field is final and set once by the constructor. Because bind returns an instance
 * only after each lookup succeeded, none of these fields is null in any instance.
 */
public final class FragmentAddInternBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts the root it receives to this type, so
   * the layout's top element must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bFemale;

  @NonNull
  public final Button bMale;

  @NonNull
  public final Button bPreviewIntern;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialButtonToggleGroup tbGender;

  @NonNull
  public final TextInputEditText tieBranch;

  @NonNull
  public final TextInputEditText tieDOB;

  @NonNull
  public final TextInputEditText tieEndDate;

  @NonNull
  public final TextInputEditText tieStartDate;

  @NonNull
  public final TextInputLayout tilBranch;

  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final TextInputLayout tnlFullName;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * does no checks of its own.
   */
  private FragmentAddInternBinding(@NonNull ConstraintLayout rootView, @NonNull Button bFemale,
      @NonNull Button bMale, @NonNull Button bPreviewIntern,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialButtonToggleGroup tbGender,
      @NonNull TextInputEditText tieBranch, @NonNull TextInputEditText tieDOB,
      @NonNull TextInputEditText tieEndDate, @NonNull TextInputEditText tieStartDate,
      @NonNull TextInputLayout tilBranch, @NonNull TextInputLayout tilDOB,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilEndDate,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilRemark,
      @NonNull TextInputLayout tilStartDate, @NonNull TextInputLayout tnlFullName) {
    this.rootView = rootView;
    this.bFemale = bFemale;
    this.bMale = bMale;
    this.bPreviewIntern = bPreviewIntern;
    this.progressBar = progressBar;
    this.tbGender = tbGender;
    this.tieBranch = tieBranch;
    this.tieDOB = tieDOB;
    this.tieEndDate = tieEndDate;
    this.tieStartDate = tieStartDate;
    this.tilBranch = tilBranch;
    this.tilDOB = tilDOB;
    this.tilEmail = tilEmail;
    this.tilEndDate = tilEndDate;
    this.tilMobileNumber = tilMobileNumber;
    this.tilRemark = tilRemark;
    this.tilStartDate = tilStartDate;
    this.tnlFullName = tnlFullName;
  }

  /**
   * Returns the same root object that bind received, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent, and the caller
   * decides where it goes.
   */
  @NonNull
  public static FragmentAddInternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent then only supplies
    // layout parameters, and the addView below does the attaching. This way the returned root is
    // always the layout's own root, never parent.
    View root = inflater.inflate(R.layout.fragment_add_intern, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent, this branch
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in the order below and stops at the first one that is absent. id is
   * reassigned before every lookup, so after a break it names exactly the view that was not found,
   * and later views are not searched.
   */
  @NonNull
  public static FragmentAddInternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception after it, giving one error path for all seventeen lookups.
    missingId: {
      id = R.id.bFemale;
      // findChildViewById returns whatever type the assignment expects. A view with this ID but of
      // another class therefore fails here with ClassCastException rather than reaching the null
      // check.
      Button bFemale = ViewBindings.findChildViewById(rootView, id);
      if (bFemale == null) {
        break missingId;
      }

      id = R.id.bMale;
      Button bMale = ViewBindings.findChildViewById(rootView, id);
      if (bMale == null) {
        break missingId;
      }

      id = R.id.bPreviewIntern;
      Button bPreviewIntern = ViewBindings.findChildViewById(rootView, id);
      if (bPreviewIntern == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tbGender;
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

      id = R.id.tieEndDate;
      TextInputEditText tieEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tieEndDate == null) {
        break missingId;
      }

      id = R.id.tieStartDate;
      TextInputEditText tieStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tieStartDate == null) {
        break missingId;
      }

      id = R.id.tilBranch;
      TextInputLayout tilBranch = ViewBindings.findChildViewById(rootView, id);
      if (tilBranch == null) {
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

      id = R.id.tilEndDate;
      TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.tilStartDate;
      TextInputLayout tilStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.tnlFullName;
      TextInputLayout tnlFullName = ViewBindings.findChildViewById(rootView, id);
      if (tnlFullName == null) {
        break missingId;
      }

      // The cast of rootView runs only after all seventeen children were found. A root of any
      // other class then throws ClassCastException instead of the missing-view error.
      return new FragmentAddInternBinding((ConstraintLayout) rootView, bFemale, bMale,
          bPreviewIntern, progressBar, tbGender, tieBranch, tieDOB, tieEndDate, tieStartDate,
          tilBranch, tilDOB, tilEmail, tilEndDate, tilMobileNumber, tilRemark, tilStartDate,
          tnlFullName);
    }
    // getResourceName gives the full name in package:type/entry form. Example: if every view
    // before tilRemark was found but tilRemark was not, id still holds R.id.tilRemark, and the
    // message ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
