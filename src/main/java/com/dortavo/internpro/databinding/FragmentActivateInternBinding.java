/*
 * Holds direct references to the sixteen id-tagged views of the fragment_activate_intern layout
 * under its ConstraintLayout root, so callers read fields instead of repeating id searches.
 * Construction always goes through bind: both inflate overloads inflate the layout and pass its
 * root to bind, and code that already has the view can call bind itself. bind looks up each view
 * in a fixed order and either returns a filled binding or throws, so a returned instance never
 * holds a null view.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

/**
 * Instances hold nothing beyond final view references set once at construction, so each binding
 * stays tied to the single view tree it was bound from.
 */
public final class FragmentActivateInternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualEndDateHelper;

  @NonNull
  public final TextView actualStartDateHelper;

  @NonNull
  public final Button bFemale;

  @NonNull
  public final Button bMale;

  @NonNull
  public final TextView branchHelper;

  @NonNull
  public final LinearLayout constraintLay;

  @NonNull
  public final TextInputEditText etActualEndDate;

  @NonNull
  public final TextInputEditText etActualStartDate;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialButtonToggleGroup tbGender;

  @NonNull
  public final TextInputEditText tieBranch;

  @NonNull
  public final TextInputEditText tieDOB;

  @NonNull
  public final TextInputLayout tilActualEndDate;

  @NonNull
  public final TextInputLayout tilActualStartDate;

  @NonNull
  public final TextInputLayout tilBranch;

  @NonNull
  public final TextInputLayout tilDOB;

  /**
   * Only bind can create an instance, and only after every lookup succeeds. Arguments must follow
   * the field order because several parameters share a type, and swapping two TextInputLayout
   * arguments would compile but wire the wrong views.
   */
  private FragmentActivateInternBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualEndDateHelper, @NonNull TextView actualStartDateHelper,
      @NonNull Button bFemale, @NonNull Button bMale, @NonNull TextView branchHelper,
      @NonNull LinearLayout constraintLay, @NonNull TextInputEditText etActualEndDate,
      @NonNull TextInputEditText etActualStartDate, @NonNull MaterialButton submitBtn,
      @NonNull MaterialButtonToggleGroup tbGender, @NonNull TextInputEditText tieBranch,
      @NonNull TextInputEditText tieDOB, @NonNull TextInputLayout tilActualEndDate,
      @NonNull TextInputLayout tilActualStartDate, @NonNull TextInputLayout tilBranch,
      @NonNull TextInputLayout tilDOB) {
    this.rootView = rootView;
    this.actualEndDateHelper = actualEndDateHelper;
    this.actualStartDateHelper = actualStartDateHelper;
    this.bFemale = bFemale;
    this.bMale = bMale;
    this.branchHelper = branchHelper;
    this.constraintLay = constraintLay;
    this.etActualEndDate = etActualEndDate;
    this.etActualStartDate = etActualStartDate;
    this.submitBtn = submitBtn;
    this.tbGender = tbGender;
    this.tieBranch = tieBranch;
    this.tieDOB = tieDOB;
    this.tilActualEndDate = tilActualEndDate;
    this.tilActualStartDate = tilActualStartDate;
    this.tilBranch = tilBranch;
    this.tilDOB = tilDOB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateInternBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new root. Attaching is
    // therefore a separate step, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_activate_intern, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateInternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into the shared id variable before searching. Breaking out of this
    // block therefore leaves id naming the first view that was not found, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.actualEndDateHelper;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Its result is cast to the declared type, so an id on a view of another class throws
      // ClassCastException instead.
      TextView actualEndDateHelper = ViewBindings.findChildViewById(rootView, id);
      if (actualEndDateHelper == null) {
        break missingId;
      }

      id = R.id.actualStartDateHelper;
      TextView actualStartDateHelper = ViewBindings.findChildViewById(rootView, id);
      if (actualStartDateHelper == null) {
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

      id = R.id.branchHelper;
      TextView branchHelper = ViewBindings.findChildViewById(rootView, id);
      if (branchHelper == null) {
        break missingId;
      }

      id = R.id.constraintLay;
      // The field is declared as LinearLayout, so the view carrying this id must be a LinearLayout
      // or a subclass.
      LinearLayout constraintLay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLay == null) {
        break missingId;
      }

      id = R.id.etActualEndDate;
      TextInputEditText etActualEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etActualEndDate == null) {
        break missingId;
      }

      id = R.id.etActualStartDate;
      TextInputEditText etActualStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etActualStartDate == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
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

      id = R.id.tilActualEndDate;
      TextInputLayout tilActualEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilActualEndDate == null) {
        break missingId;
      }

      id = R.id.tilActualStartDate;
      TextInputLayout tilActualStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tilActualStartDate == null) {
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

      // This is reached only when all sixteen lookups found a view. The root cast throws
      // ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentActivateInternBinding((ConstraintLayout) rootView, actualEndDateHelper,
          actualStartDateHelper, bFemale, bMale, branchHelper, constraintLay, etActualEndDate,
          etActualStartDate, submitBtn, tbGender, tieBranch, tieDOB, tilActualEndDate,
          tilActualStartDate, tilBranch, tilDOB);
    }
    // Example: if bMale is absent, its search breaks out with id still equal to R.id.bMale.
    // getResourceName then turns that id into a package:type/entry name ending in id/bMale for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked exception, so neither inflate nor bind declares a
    // checked exception and the failure surfaces at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
