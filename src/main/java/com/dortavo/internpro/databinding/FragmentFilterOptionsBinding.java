package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

/**
 * Each instance is built only by bind and holds non-null views for its whole life.
 */
public final class FragmentFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAll;

  @NonNull
  public final MaterialButton buttonCompleted;

  @NonNull
  public final MaterialButton buttonPending;

  @NonNull
  public final MaterialAutoCompleteTextView etVisitDate;

  @NonNull
  public final TextInputEditText etVisitEndDate;

  @NonNull
  public final TextInputEditText etVisitStartDate;

  @NonNull
  public final LinearLayout llVisitStartDateTime;

  @NonNull
  public final MaterialButton mbApplyFilter;

  @NonNull
  public final MaterialButton mbResetFilter;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final MaterialButtonToggleGroup tbVisitStatusSelector;

  @NonNull
  public final TextInputLayout tilVisitDate;

  @NonNull
  public final TextInputLayout tilVisitEndDate;

  @NonNull
  public final TextInputLayout tilVisitStartDate;

  @NonNull
  public final TextView tvDateDuration;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup, while every
   * other field requires a matching class.
   */
  @NonNull
  public final View view1;

  /**
   * Seventeen child views plus the root; bind supplies them in the same order that it looks them
   * up.
   */
  private FragmentFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAll, @NonNull MaterialButton buttonCompleted,
      @NonNull MaterialButton buttonPending,
      @NonNull MaterialAutoCompleteTextView etVisitDate, @NonNull TextInputEditText etVisitEndDate,
      @NonNull TextInputEditText etVisitStartDate, @NonNull LinearLayout llVisitStartDateTime,
      @NonNull MaterialButton mbApplyFilter, @NonNull MaterialButton mbResetFilter,
      @NonNull ConstraintLayout statusContainer,
      @NonNull MaterialButtonToggleGroup tbVisitStatusSelector, @NonNull TextInputLayout tilVisitDate,
      @NonNull TextInputLayout tilVisitEndDate, @NonNull TextInputLayout tilVisitStartDate,
      @NonNull TextView tvDateDuration, @NonNull TextView tvStatus, @NonNull View view1) {
    this.rootView = rootView;
    this.buttonAll = buttonAll;
    this.buttonCompleted = buttonCompleted;
    this.buttonPending = buttonPending;
    this.etVisitDate = etVisitDate;
    this.etVisitEndDate = etVisitEndDate;
    this.etVisitStartDate = etVisitStartDate;
    this.llVisitStartDateTime = llVisitStartDateTime;
    this.mbApplyFilter = mbApplyFilter;
    this.mbResetFilter = mbResetFilter;
    this.statusContainer = statusContainer;
    this.tbVisitStatusSelector = tbVisitStatusSelector;
    this.tilVisitDate = tilVisitDate;
    this.tilVisitEndDate = tilVisitEndDate;
    this.tilVisitStartDate = tilVisitStartDate;
    this.tvDateDuration = tvDateDuration;
    this.tvStatus = tvStatus;
    this.view1 = view1;
  }

  /**
   * Returns the ConstraintLayout that bind received, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller is left to place the returned
   * root.
   */
  @NonNull
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets the parent shape the root's
   * layout params, and the inflater still returns the layout root. Attaching is then a separate
   * addView step, so attachToParent set to true with a null parent fails at that call.
   */
  @NonNull
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached above.
    return bind(root);
  }

  /**
   * Looks up each child below rootView. findChildViewById returns a generic type that is cast to
   * the declared variable type on assignment, so a view found under the right id but of a
   * different class, such as a plain EditText at etVisitDate, throws ClassCastException here
   * instead of breaking out.
   */
  @NonNull
  public static FragmentFilterOptionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets a single failure path serve all seventeen lookups. id is updated
    // before each lookup, so after a break it still names the view that was not found, and no
    // later lookup has run.
    missingId: {
      id = R.id.buttonAll;
      MaterialButton buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.buttonCompleted;
      MaterialButton buttonCompleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompleted == null) {
        break missingId;
      }

      id = R.id.buttonPending;
      MaterialButton buttonPending = ViewBindings.findChildViewById(rootView, id);
      if (buttonPending == null) {
        break missingId;
      }

      // This field is a MaterialAutoCompleteTextView, while the start and end date fields below
      // are TextInputEditText, so the layout must use exactly these classes at these ids.
      id = R.id.etVisitDate;
      MaterialAutoCompleteTextView etVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitDate == null) {
        break missingId;
      }

      id = R.id.etVisitEndDate;
      TextInputEditText etVisitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitEndDate == null) {
        break missingId;
      }

      id = R.id.etVisitStartDate;
      TextInputEditText etVisitStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitStartDate == null) {
        break missingId;
      }

      id = R.id.llVisitStartDateTime;
      LinearLayout llVisitStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llVisitStartDateTime == null) {
        break missingId;
      }

      id = R.id.mbApplyFilter;
      MaterialButton mbApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (mbApplyFilter == null) {
        break missingId;
      }

      id = R.id.mbResetFilter;
      MaterialButton mbResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (mbResetFilter == null) {
        break missingId;
      }

      // This is a nested ConstraintLayout, separate from the root.
      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // Looked up by its own id; the three status buttons above are found separately and do not
      // depend on this group.
      id = R.id.tbVisitStatusSelector;
      MaterialButtonToggleGroup tbVisitStatusSelector = ViewBindings.findChildViewById(rootView, id);
      if (tbVisitStatusSelector == null) {
        break missingId;
      }

      id = R.id.tilVisitDate;
      TextInputLayout tilVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitDate == null) {
        break missingId;
      }

      id = R.id.tilVisitEndDate;
      TextInputLayout tilVisitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitEndDate == null) {
        break missingId;
      }

      id = R.id.tilVisitStartDate;
      TextInputLayout tilVisitStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitStartDate == null) {
        break missingId;
      }

      id = R.id.tvDateDuration;
      TextView tvDateDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDuration == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Only reached after all seventeen views are found; the cast to ConstraintLayout is the last
      // check and throws if the root has another type.
      return new FragmentFilterOptionsBinding((ConstraintLayout) rootView, buttonAll,
          buttonCompleted, buttonPending, etVisitDate, etVisitEndDate, etVisitStartDate,
          llVisitStartDateTime, mbApplyFilter, mbResetFilter, statusContainer,
          tbVisitStatusSelector, tilVisitDate, tilVisitEndDate, tilVisitStartDate, tvDateDuration,
          tvStatus, view1);
    }
    // getResourceName turns the int id left by the break into its resource name, so the error
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name, so callers see the
    // first absent id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
