/*
 * Binds the remark_dialog layout, whose ConstraintLayout root holds a submit button, a close
 * image, a Material TextInputLayout and a nested topLayout. inflate builds the views from the
 * layout resource and passes the root to bind, which looks up each required child and either
 * returns a complete binding or throws. The fields are fixed at construction, so one binding
 * always refers to the same view tree; inflating again yields a new tree and a new binding.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

@SuppressWarnings("CanBeFinal")
public final class RemarkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSubmitRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tnlRemark;

  @NonNull
  public final ConstraintLayout topLayout;

  private RemarkDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSubmitRemark,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tnlRemark,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bSubmitRemark = bSubmitRemark;
    this.ivClose = ivClose;
    this.tnlRemark = tnlRemark;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no parent-derived layout parameters
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static RemarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order bSubmitRemark, ivClose, tnlRemark, topLayout. id always holds the
    // id of the child just searched, so after a break it is the one that was not found.
    missingId: {
      id = R.id.bSubmitRemark;
      Button bSubmitRemark = ViewBindings.findChildViewById(rootView, id);
      if (bSubmitRemark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tnlRemark;
      TextInputLayout tnlRemark = ViewBindings.findChildViewById(rootView, id);
      if (tnlRemark == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new RemarkDialogBinding((ConstraintLayout) rootView, bSubmitRemark, ivClose, tnlRemark,
          topLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // Callers that want to handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
