/*
 * Holds typed references to the views of R.layout.fragment_add_edit_bank_details so callers can
 * use them directly instead of searching the hierarchy. Callers get an instance in one of two
 * ways: an inflate overload inflates the layout and passes its root to bind, or bind is called
 * directly on a view already inflated from that layout. bind looks up all fifteen child views by
 * id in a fixed order and builds the instance only if every lookup succeeds. getRoot returns the
 * root ConstraintLayout, and the object holds no state beyond these final references.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentAddEditBankDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the view it receives to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddBank;

  @NonNull
  public final CardView buttonAddIcon;

  @NonNull
  public final CardView cardBankImage;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final TextInputEditText tieAccountType;

  @NonNull
  public final TextInputEditText tieBankName;

  @NonNull
  public final TextInputLayout tilAccountType;

  @NonNull
  public final TextInputLayout tnlAccountNumber;

  @NonNull
  public final TextInputLayout tnlBankName;

  @NonNull
  public final TextInputLayout tnlConfirmAccNumber;

  @NonNull
  public final TextInputLayout tnlIfsc;

  @NonNull
  public final TextInputLayout tnlNameOnAccount;

  private FragmentAddEditBankDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAddBank,
      @NonNull CardView buttonAddIcon, @NonNull CardView cardBankImage,
      @NonNull ImageView imageView31, @NonNull ImageView ivEdit, @NonNull ImageView ivImage,
      @NonNull TextView rejectReason, @NonNull TextInputEditText tieAccountType,
      @NonNull TextInputEditText tieBankName, @NonNull TextInputLayout tilAccountType,
      @NonNull TextInputLayout tnlAccountNumber, @NonNull TextInputLayout tnlBankName,
      @NonNull TextInputLayout tnlConfirmAccNumber, @NonNull TextInputLayout tnlIfsc,
      @NonNull TextInputLayout tnlNameOnAccount) {
    this.rootView = rootView;
    this.bAddBank = bAddBank;
    this.buttonAddIcon = buttonAddIcon;
    this.cardBankImage = cardBankImage;
    this.imageView31 = imageView31;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.rejectReason = rejectReason;
    this.tieAccountType = tieAccountType;
    this.tieBankName = tieBankName;
    this.tilAccountType = tilAccountType;
    this.tnlAccountNumber = tnlAccountNumber;
    this.tnlBankName = tnlBankName;
    this.tnlConfirmAccNumber = tnlConfirmAccNumber;
    this.tnlIfsc = tnlIfsc;
    this.tnlNameOnAccount = tnlNameOnAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params from the root
   * element's layout attributes. The caller must supply params when adding the root somewhere.
   */
  @NonNull
  public static FragmentAddEditBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false stops it from
    // attaching. With true, inflate would return parent instead of the layout root, and bind must
    // receive the layout root.
    View root = inflater.inflate(R.layout.fragment_add_edit_bank_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditBankDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. For example, if bAddBank is found but buttonAddIcon is not, id still holds
    // R.id.buttonAddIcon when the break happens. The message then ends with a name of the form
    // package:id/buttonAddIcon.
    missingId: {
      id = R.id.bAddBank;
      // findChildViewById returns null when no descendant has this id. If a view has the id but is
      // not a Button, the assignment fails with a ClassCastException and never reaches the null
      // check.
      Button bAddBank = ViewBindings.findChildViewById(rootView, id);
      if (bAddBank == null) {
        break missingId;
      }

      id = R.id.buttonAddIcon;
      CardView buttonAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddIcon == null) {
        break missingId;
      }

      id = R.id.cardBankImage;
      CardView cardBankImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBankImage == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rejectReason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.tieAccountType;
      TextInputEditText tieAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tieAccountType == null) {
        break missingId;
      }

      id = R.id.tieBankName;
      TextInputEditText tieBankName = ViewBindings.findChildViewById(rootView, id);
      if (tieBankName == null) {
        break missingId;
      }

      id = R.id.tilAccountType;
      TextInputLayout tilAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountType == null) {
        break missingId;
      }

      id = R.id.tnlAccountNumber;
      TextInputLayout tnlAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tnlAccountNumber == null) {
        break missingId;
      }

      id = R.id.tnlBankName;
      TextInputLayout tnlBankName = ViewBindings.findChildViewById(rootView, id);
      if (tnlBankName == null) {
        break missingId;
      }

      id = R.id.tnlConfirmAccNumber;
      TextInputLayout tnlConfirmAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tnlConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.tnlIfsc;
      TextInputLayout tnlIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tnlIfsc == null) {
        break missingId;
      }

      id = R.id.tnlNameOnAccount;
      TextInputLayout tnlNameOnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tnlNameOnAccount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast throws a
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentAddEditBankDetailsBinding((ConstraintLayout) rootView, bAddBank,
          buttonAddIcon, cardBankImage, imageView31, ivEdit, ivImage, rejectReason,
          tieAccountType, tieBankName, tilAccountType, tnlAccountNumber, tnlBankName,
          tnlConfirmAccNumber, tnlIfsc, tnlNameOnAccount);
    }
    // Runs only after a break, with id holding the first id in lookup order that was not found.
    // Later ids are never checked, so a layout missing several views reports them one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
