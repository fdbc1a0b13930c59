/*
 * Binds the eleven required child views of R.layout.fragment_add_edit_qualification_details to
 * public final fields. Control always ends in bind: the single-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands its root to bind. bind checks the ids in
 * declaration order and stops at the first one it cannot find. A returned instance is therefore
 * always fully populated, and getRoot gives back the root ConstraintLayout.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

/**
 * Instances are created only through bind; the fields are final and never reassigned.
 */
public final class FragmentAddEditQualificationDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddQualification;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextInputEditText tieDegreeType;

  @NonNull
  public final TextInputEditText tieEndYear;

  @NonNull
  public final TextInputEditText tieStartYear;

  @NonNull
  public final TextInputLayout tilDegree;

  @NonNull
  public final TextInputLayout tilEndYear;

  @NonNull
  public final TextInputLayout tilStartYear;

  @NonNull
  public final TextInputLayout tnlFieldOfStudy;

  @NonNull
  public final TextInputLayout tnlPercentage;

  @NonNull
  public final TextInputLayout tnlSchoolName;

  /**
   * Private; bind supplies each argument only after the lookup for it returned non-null, so no
   * field is null.
   */
  private FragmentAddEditQualificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bAddQualification, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextInputEditText tieDegreeType, @NonNull TextInputEditText tieEndYear,
      @NonNull TextInputEditText tieStartYear, @NonNull TextInputLayout tilDegree,
      @NonNull TextInputLayout tilEndYear, @NonNull TextInputLayout tilStartYear,
      @NonNull TextInputLayout tnlFieldOfStudy, @NonNull TextInputLayout tnlPercentage,
      @NonNull TextInputLayout tnlSchoolName) {
    this.rootView = rootView;
    this.bAddQualification = bAddQualification;
    this.progressBar = progressBar;
    this.tieDegreeType = tieDegreeType;
    this.tieEndYear = tieEndYear;
    this.tieStartYear = tieStartYear;
    this.tilDegree = tilDegree;
    this.tilEndYear = tilEndYear;
    this.tilStartYear = tilStartYear;
    this.tnlFieldOfStudy = tnlFieldOfStudy;
    this.tnlPercentage = tnlPercentage;
    this.tnlSchoolName = tnlSchoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root view gets no container-derived layout params.
   * The caller adds it wherever it is needed.
   */
  @NonNull
  public static FragmentAddEditQualificationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditQualificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived from it. false keeps inflate returning
    // the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_add_edit_qualification_details, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditQualificationDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    // Leaving this block by break skips the return below. Only the path where every lookup
    // succeeds reaches the constructor.
    missingId: {
      id = R.id.bAddQualification;
      // Returns null if no descendant has this id. A view that has the id but is of an
      // incompatible class raises ClassCastException at this assignment instead.
      Button bAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (bAddQualification == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tieDegreeType;
      TextInputEditText tieDegreeType = ViewBindings.findChildViewById(rootView, id);
      if (tieDegreeType == null) {
        break missingId;
      }

      id = R.id.tieEndYear;
      TextInputEditText tieEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tieEndYear == null) {
        break missingId;
      }

      id = R.id.tieStartYear;
      TextInputEditText tieStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tieStartYear == null) {
        break missingId;
      }

      id = R.id.tilDegree;
      TextInputLayout tilDegree = ViewBindings.findChildViewById(rootView, id);
      if (tilDegree == null) {
        break missingId;
      }

      id = R.id.tilEndYear;
      TextInputLayout tilEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tilEndYear == null) {
        break missingId;
      }

      id = R.id.tilStartYear;
      TextInputLayout tilStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tilStartYear == null) {
        break missingId;
      }

      id = R.id.tnlFieldOfStudy;
      TextInputLayout tnlFieldOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (tnlFieldOfStudy == null) {
        break missingId;
      }

      id = R.id.tnlPercentage;
      TextInputLayout tnlPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tnlPercentage == null) {
        break missingId;
      }

      id = R.id.tnlSchoolName;
      TextInputLayout tnlSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tnlSchoolName == null) {
        break missingId;
      }

      // All eleven views were found. The root cast throws ClassCastException if the view given to
      // bind is not a ConstraintLayout.
      return new FragmentAddEditQualificationDetailsBinding((ConstraintLayout) rootView,
          bAddQualification, progressBar, tieDegreeType, tieEndYear, tieStartYear, tilDegree,
          tilEndYear, tilStartYear, tnlFieldOfStudy, tnlPercentage, tnlSchoolName);
    }
    // id holds the first missing id in lookup order. For example, if tieEndYear and tnlSchoolName
    // are both absent, only tieEndYear is reported, since the lookups stop at the first break. The
    // second appears only after the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
