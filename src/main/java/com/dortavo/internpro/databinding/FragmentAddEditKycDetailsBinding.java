/*
 * Wraps a view tree inflated from R.layout.fragment_add_edit_kyc_details and exposes its ten
 * required child views as final typed fields. Both inflate overloads funnel into bind. bind
 * resolves the ids one after another and either returns a complete instance or throws on the first
 * absent view. No partial binding is ever produced.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

/**
 * Immutable holder: every field is final and assigned once in the private constructor.
 */
public final class FragmentAddEditKycDetailsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is only assigned from a view that bind has already
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddKyc;

  @NonNull
  public final CardView buttonAddIcon;

  @NonNull
  public final CardView cardPanImage;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPanImage;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilPanNumber;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private FragmentAddEditKycDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bAddKyc, @NonNull CardView buttonAddIcon, @NonNull CardView cardPanImage,
      @NonNull ImageView imageView31, @NonNull ImageView ivEdit, @NonNull ImageView ivPanImage,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView rejectReason,
      @NonNull TextInputLayout tilAadhaarNumber, @NonNull TextInputLayout tilPanNumber) {
    this.rootView = rootView;
    this.bAddKyc = bAddKyc;
    this.buttonAddIcon = buttonAddIcon;
    this.cardPanImage = cardPanImage;
    this.imageView31 = imageView31;
    this.ivEdit = ivEdit;
    this.ivPanImage = ivPanImage;
    this.progressBar = progressBar;
    this.rejectReason = rejectReason;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilPanNumber = tilPanNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching. The returned root therefore carries
   * no layout params derived from a container.
   */
  @NonNull
  public static FragmentAddEditKycDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditKycDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root rather than
    // parent. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_add_edit_kyc_details, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditKycDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    // A break from any lookup leaves id set to the missing view's id and jumps to the exception
    // code after this block.
    missingId: {
      id = R.id.bAddKyc;
      Button bAddKyc = ViewBindings.findChildViewById(rootView, id);
      if (bAddKyc == null) {
        break missingId;
      }

      id = R.id.buttonAddIcon;
      CardView buttonAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddIcon == null) {
        break missingId;
      }

      id = R.id.cardPanImage;
      CardView cardPanImage = ViewBindings.findChildViewById(rootView, id);
      if (cardPanImage == null) {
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

      id = R.id.ivPanImage;
      ImageView ivPanImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The declared type is enforced at the assignment. A view with this id of any class other
      // than LinearProgressIndicator, or a subclass of it, raises ClassCastException.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rejectReason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.tilAadhaarNumber;
      TextInputLayout tilAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tilPanNumber;
      TextInputLayout tilPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPanNumber == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast fails with ClassCastException if bind was handed a
      // root that is not a ConstraintLayout.
      return new FragmentAddEditKycDetailsBinding((ConstraintLayout) rootView, bAddKyc,
          buttonAddIcon, cardPanImage, imageView31, ivEdit, ivPanImage, progressBar, rejectReason,
          tilAadhaarNumber, tilPanNumber);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if
    // tilPanNumber alone is missing, the message ends with package:id/tilPanNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
