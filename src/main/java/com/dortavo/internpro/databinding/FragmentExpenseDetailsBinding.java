/*
 * Gives callers typed, non-null references to the views of the expense details layout, so they
 * need no lookups of their own. Both inflate methods build the view tree and end in bind, and a
 * caller can also pass an already inflated root straight to bind. bind finds each child by id in a
 * fixed order and stops at the first one that is absent. When all are present, it passes them to
 * the private constructor, so every field of a returned instance is set. getRoot hands back the
 * root ConstraintLayout for the caller to display.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentExpenseDetailsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails there and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button approvedButton;

  @NonNull
  public final ImageView billImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llExpenseStatus;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final Button rejectedButton;

  @NonNull
  public final TextInputLayout tilBillRejectReason;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvConnector;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLead;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already passed a null check.
   */
  private FragmentExpenseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button approvedButton, @NonNull ImageView billImage, @NonNull ImageView ivClose,
      @NonNull LinearLayout llExpenseStatus, @NonNull LinearLayout llRejectReason,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar pbLoader, @NonNull Button rejectedButton,
      @NonNull TextInputLayout tilBillRejectReason, @NonNull TextView tvArticle,
      @NonNull TextView tvConnector, @NonNull TextView tvGuide, @NonNull TextView tvLead,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.approvedButton = approvedButton;
    this.billImage = billImage;
    this.ivClose = ivClose;
    this.llExpenseStatus = llExpenseStatus;
    this.llRejectReason = llRejectReason;
    this.llRemark = llRemark;
    this.mainLayout = mainLayout;
    this.pbLoader = pbLoader;
    this.rejectedButton = rejectedButton;
    this.tilBillRejectReason = tilBillRejectReason;
    this.tvArticle = tvArticle;
    this.tvConnector = tvConnector;
    this.tvGuide = tvGuide;
    this.tvLead = tvLead;
    this.tvRejectReason = tvRejectReason;
    this.tvRemark = tvRemark;
  }

  /**
   * Returns the same object that was passed to bind, after the cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to produce layout
   * params from, and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout params for the root;
   * attachment is always done by hand through addView, so root is the layout's own root and not
   * the parent. When attachToParent is true, parent must not be null, because addView is called on
   * it.
   */
  @NonNull
  public static FragmentExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expense_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths run the same lookups and checks, whether the root was attached or not.
    return bind(root);
  }

  /**
   * Accepts any view that holds the expected ids below it, whether it came from inflate or from
   * elsewhere.
   */
  @NonNull
  public static FragmentExpenseDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the id of the view that
    // failed. For example, if approvedButton and billImage are found but ivClose is not, id holds
    // R.id.ivClose at the break and the remaining lookups never run.
    missingId: {
      id = R.id.approvedButton;
      Button approvedButton = ViewBindings.findChildViewById(rootView, id);
      if (approvedButton == null) {
        break missingId;
      }

      id = R.id.billImage;
      ImageView billImage = ViewBindings.findChildViewById(rootView, id);
      if (billImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llExpenseStatus;
      LinearLayout llExpenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseStatus == null) {
        break missingId;
      }

      id = R.id.llRejectReason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rejectedButton;
      Button rejectedButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectedButton == null) {
        break missingId;
      }

      id = R.id.tilBillRejectReason;
      TextInputLayout tilBillRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tilBillRejectReason == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tvConnector;
      TextView tvConnector = ViewBindings.findChildViewById(rootView, id);
      if (tvConnector == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvLead;
      TextView tvLead = ViewBindings.findChildViewById(rootView, id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentExpenseDetailsBinding((ConstraintLayout) rootView, approvedButton,
          billImage, ivClose, llExpenseStatus, llRejectReason, llRemark, mainLayout, pbLoader,
          rejectedButton, tilBillRejectReason, tvArticle, tvConnector, tvGuide, tvLead,
          tvRejectReason, tvRemark);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
