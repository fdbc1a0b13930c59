/*
 * Binds the customer-selection layout for a new visit to twenty-four typed fields. These include a
 * toggle group with its two buttons, an existing-customer card with a lookup button and labels,
 * name and mobile inputs, visit date, time and reason inputs, and a continue button. The inflate
 * overloads build R.layout.fragment_new_visit_customer_selection and pass the root to bind, which
 * looks up each child in turn and hands them all to the private constructor. The first failed
 * lookup ends bind with a NullPointerException naming that id, so a returned instance always has
 * every field set. The class holds references only and sets no listeners, text or visibility.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentNewVisitCustomerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this auto-complete view and tilVisitReason are required fields; bind fails if either id
   * is absent from the layout.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvVisitReason;

  @NonNull
  public final Button bContinue;

  /**
   * buttonExisting and buttonNew are bound as their own fields in addition to
   * tbCustomerExistenceSelector, and bind checks each by its own id.
   */
  @NonNull
  public final MaterialButton buttonExisting;

  @NonNull
  public final MaterialButton buttonNew;

  @NonNull
  public final CardView cvExistingCustomerInfo;

  /**
   * The et fields and the til TextInputLayouts are separate required fields, each with its own id
   * and lookup, so removing either kind from the layout breaks bind.
   */
  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etVisitDate;

  @NonNull
  public final TextInputEditText etVisitTime;

  @NonNull
  public final FloatingActionButton fabLookupCustomer;

  /**
   * A LinearLayout that bind requires like the input fields; nothing in this class fills or shows
   * it.
   */
  @NonNull
  public final LinearLayout llConnectorType;

  @NonNull
  public final LinearLayout lvNewCustomerInputViewContainer;

  @NonNull
  public final MaterialButtonToggleGroup tbCustomerExistenceSelector;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilVisitDate;

  @NonNull
  public final TextInputLayout tilVisitReason;

  @NonNull
  public final TextInputLayout tilVisitTime;

  @NonNull
  public final TextView tvCustomerExistenceLabel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvLookedUpCustomerDetails;

  /**
   * Takes the root plus twenty-four views, and the argument order must match the call in bind.
   * Several parameters share a type, so swapping two of the same type would still compile but bind
   * the wrong view.
   */
  private FragmentNewVisitCustomerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView actvVisitReason, @NonNull Button bContinue,
      @NonNull MaterialButton buttonExisting, @NonNull MaterialButton buttonNew,
      @NonNull CardView cvExistingCustomerInfo, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextInputEditText etVisitDate, @NonNull TextInputEditText etVisitTime,
      @NonNull FloatingActionButton fabLookupCustomer, @NonNull LinearLayout llConnectorType,
      @NonNull LinearLayout lvNewCustomerInputViewContainer,
      @NonNull MaterialButtonToggleGroup tbCustomerExistenceSelector, @NonNull TextView textView73,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilVisitDate,
      @NonNull TextInputLayout tilVisitReason, @NonNull TextInputLayout tilVisitTime,
      @NonNull TextView tvCustomerExistenceLabel, @NonNull TextView tvCustomerName,
      @NonNull TextView tvLookedUpCustomerDetails) {
    // Plain final stores; the binding never replaces these references, so it stays tied to the one
    // view tree it was built from.
    this.rootView = rootView;
    this.actvVisitReason = actvVisitReason;
    this.bContinue = bContinue;
    this.buttonExisting = buttonExisting;
    this.buttonNew = buttonNew;
    this.cvExistingCustomerInfo = cvExistingCustomerInfo;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etVisitDate = etVisitDate;
    this.etVisitTime = etVisitTime;
    this.fabLookupCustomer = fabLookupCustomer;
    this.llConnectorType = llConnectorType;
    this.lvNewCustomerInputViewContainer = lvNewCustomerInputViewContainer;
    this.tbCustomerExistenceSelector = tbCustomerExistenceSelector;
    this.textView73 = textView73;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMobileNumber = tilMobileNumber;
    this.tilVisitDate = tilVisitDate;
    this.tilVisitReason = tilVisitReason;
    this.tilVisitTime = tilVisitTime;
    this.tvCustomerExistenceLabel = tvCustomerExistenceLabel;
    this.tvCustomerName = tvCustomerName;
    this.tvLookedUpCustomerDetails = tvLookedUpCustomerDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout handed to the constructor, which is the view inflate created
    // when built through inflate.
    return rootView;
  }

  @NonNull
  public static FragmentNewVisitCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVisitCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind needs. The
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_new_visit_customer_selection, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVisitCustomerSelectionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and the error names only the first
      // missing one. For example, with etVisitTime and tilVisitTime both absent, etVisitTime is
      // checked first and is the one reported.
      id = R.id.actvVisitReason;
      // Each local's declared type must match the widget in the layout. findChildViewById returns
      // a generic type, so a mismatch surfaces as a ClassCastException at the assignment rather
      // than as a null.
      MaterialAutoCompleteTextView actvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (actvVisitReason == null) {
        break missingId;
      }

      id = R.id.bContinue;
      Button bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.buttonExisting;
      MaterialButton buttonExisting = ViewBindings.findChildViewById(rootView, id);
      if (buttonExisting == null) {
        break missingId;
      }

      id = R.id.buttonNew;
      MaterialButton buttonNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonNew == null) {
        break missingId;
      }

      id = R.id.cvExistingCustomerInfo;
      // Uses the androidx CardView class, so the view at this id must be a CardView or a subclass
      // of it.
      CardView cvExistingCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvExistingCustomerInfo == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etVisitDate;
      TextInputEditText etVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitDate == null) {
        break missingId;
      }

      id = R.id.etVisitTime;
      TextInputEditText etVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (etVisitTime == null) {
        break missingId;
      }

      id = R.id.fabLookupCustomer;
      FloatingActionButton fabLookupCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabLookupCustomer == null) {
        break missingId;
      }

      id = R.id.llConnectorType;
      LinearLayout llConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectorType == null) {
        break missingId;
      }

      id = R.id.lvNewCustomerInputViewContainer;
      LinearLayout lvNewCustomerInputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvNewCustomerInputViewContainer == null) {
        break missingId;
      }

      // The toggle group is required even though its two buttons were already checked on their own
      // above.
      id = R.id.tbCustomerExistenceSelector;
      MaterialButtonToggleGroup tbCustomerExistenceSelector = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomerExistenceSelector == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilVisitDate;
      TextInputLayout tilVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitDate == null) {
        break missingId;
      }

      id = R.id.tilVisitReason;
      TextInputLayout tilVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitReason == null) {
        break missingId;
      }

      id = R.id.tilVisitTime;
      TextInputLayout tilVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerExistenceLabel;
      TextView tvCustomerExistenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerExistenceLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvLookedUpCustomerDetails;
      TextView tvLookedUpCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookedUpCustomerDetails == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentNewVisitCustomerSelectionBinding((ConstraintLayout) rootView,
          actvVisitReason, bContinue, buttonExisting, buttonNew, cvExistingCustomerInfo,
          etFirstName, etLastName, etMobileNumber, etVisitDate, etVisitTime, fabLookupCustomer,
          llConnectorType, lvNewCustomerInputViewContainer, tbCustomerExistenceSelector, textView73,
          tilFirstName, tilLastName, tilMobileNumber, tilVisitDate, tilVisitReason, tilVisitTime,
          tvCustomerExistenceLabel, tvCustomerName, tvLookedUpCustomerDetails);
    }
    // Converts the id saved by the failing step into a resource name for the message, for example
    // the tilMobileNumber entry when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
