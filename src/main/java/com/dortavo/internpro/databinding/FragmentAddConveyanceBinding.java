/*
 * Gives typed access to sixteen views of the fragment_add_conveyance layout plus its
 * ConstraintLayout root. Both inflate overloads inflate that layout and then call bind on the
 * result. bind, which also works on a view inflated elsewhere, resolves each id in declaration
 * order and throws at the first one it cannot find. Because only a fully resolved set reaches the
 * private constructor, every public field is non-null for the life of the instance.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentAddConveyanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field type must match the view class in the layout. bind assigns every lookup to its
   * declared type, so a mismatch surfaces as ClassCastException during bind rather than later.
   */
  @NonNull
  public final AutoCompleteTextView actvExpenseType;

  @NonNull
  public final Button approvedButton;

  @NonNull
  public final Button bSubmitConveyance;

  @NonNull
  public final CardView buttonAddIcon;

  @NonNull
  public final CardView cardBillImage;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView ivBillImage;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final Button rejectedButton;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final TextInputEditText tieBillDate;

  @NonNull
  public final TextInputLayout tilBillDate;

  @NonNull
  public final TextInputLayout tilExpenseType;

  @NonNull
  public final TextInputLayout tnlBillAmount;

  @NonNull
  public final TextInputLayout tnlBillDescription;

  /**
   * Parameters follow the field order, and several share a type: four TextInputLayout, three
   * Button and three ImageView. A reordered argument list would still compile yet bind views to
   * the wrong fields.
   */
  private FragmentAddConveyanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvExpenseType, @NonNull Button approvedButton,
      @NonNull Button bSubmitConveyance, @NonNull CardView buttonAddIcon,
      @NonNull CardView cardBillImage, @NonNull ImageView imageView31,
      @NonNull ImageView ivBillImage, @NonNull ImageView ivEdit, @NonNull Button rejectedButton,
      @NonNull ScrollView scrollView3, @NonNull LinearLayout statusButton,
      @NonNull TextInputEditText tieBillDate, @NonNull TextInputLayout tilBillDate,
      @NonNull TextInputLayout tilExpenseType, @NonNull TextInputLayout tnlBillAmount,
      @NonNull TextInputLayout tnlBillDescription) {
    this.rootView = rootView;
    this.actvExpenseType = actvExpenseType;
    this.approvedButton = approvedButton;
    this.bSubmitConveyance = bSubmitConveyance;
    this.buttonAddIcon = buttonAddIcon;
    this.cardBillImage = cardBillImage;
    this.imageView31 = imageView31;
    this.ivBillImage = ivBillImage;
    this.ivEdit = ivEdit;
    this.rejectedButton = rejectedButton;
    this.scrollView3 = scrollView3;
    this.statusButton = statusButton;
    this.tieBillDate = tieBillDate;
    this.tilBillDate = tilBillDate;
    this.tilExpenseType = tilExpenseType;
    this.tnlBillAmount = tnlBillAmount;
    this.tnlBillDescription = tnlBillDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddConveyanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is created with no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConveyanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because passing true would return parent instead of the new root,
    // and bind needs the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_add_conveyance, parent, false);
    if (attachToParent) {
      // Callers asking for attachment must supply a non-null parent, and the root is added as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConveyanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all sixteen checks one exit: any null breaks straight to the throw
    // below and skips the remaining lookups.
    missingId: {
      // id is updated before each search so that, on failure, it holds the id of the view that was
      // not found.
      id = R.id.actvExpenseType;
      AutoCompleteTextView actvExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (actvExpenseType == null) {
        break missingId;
      }

      id = R.id.approvedButton;
      Button approvedButton = ViewBindings.findChildViewById(rootView, id);
      if (approvedButton == null) {
        break missingId;
      }

      id = R.id.bSubmitConveyance;
      Button bSubmitConveyance = ViewBindings.findChildViewById(rootView, id);
      if (bSubmitConveyance == null) {
        break missingId;
      }

      id = R.id.buttonAddIcon;
      CardView buttonAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddIcon == null) {
        break missingId;
      }

      id = R.id.cardBillImage;
      CardView cardBillImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBillImage == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.ivBillImage;
      ImageView ivBillImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBillImage == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rejectedButton;
      Button rejectedButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectedButton == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.statusButton;
      LinearLayout statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.tieBillDate;
      TextInputEditText tieBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tieBillDate == null) {
        break missingId;
      }

      id = R.id.tilBillDate;
      TextInputLayout tilBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBillDate == null) {
        break missingId;
      }

      id = R.id.tilExpenseType;
      TextInputLayout tilExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (tilExpenseType == null) {
        break missingId;
      }

      id = R.id.tnlBillAmount;
      TextInputLayout tnlBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tnlBillAmount == null) {
        break missingId;
      }

      id = R.id.tnlBillDescription;
      TextInputLayout tnlBillDescription = ViewBindings.findChildViewById(rootView, id);
      if (tnlBillDescription == null) {
        break missingId;
      }

      // With all sixteen views present the method returns here. The root cast requires the
      // inflated or passed-in view to be a ConstraintLayout, and otherwise throws
      // ClassCastException.
      return new FragmentAddConveyanceBinding((ConstraintLayout) rootView, actvExpenseType,
          approvedButton, bSubmitConveyance, buttonAddIcon, cardBillImage, imageView31, ivBillImage,
          ivEdit, rejectedButton, scrollView3, statusButton, tieBillDate, tilBillDate,
          tilExpenseType, tnlBillAmount, tnlBillDescription);
    }
    // Example: if ivEdit cannot be found, the first seven lookups succeed and the eighth breaks
    // out with id equal to R.id.ivEdit. Its resource name is then used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message is the fixed prefix
    // followed by a name ending in id/ivEdit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
