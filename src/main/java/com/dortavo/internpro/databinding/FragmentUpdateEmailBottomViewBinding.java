/*
 * Binds the fragment_update_email_bottom_view layout. inflate builds the tree and passes its root
 * to bind, which locates five child views by id and stores them alongside the ConstraintLayout
 * root. bind is the only caller of the private constructor, so every field of a returned binding
 * is non-null. A missing view ends in an exception that names its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentUpdateEmailBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextInputLayout tnlEmailId;

  @NonNull
  public final TextView tvEmailConfirm;

  @NonNull
  public final Button updateBtn;

  private FragmentUpdateEmailBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView textView13,
      @NonNull TextInputLayout tnlEmailId, @NonNull TextView tvEmailConfirm,
      @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.textView13 = textView13;
    this.tnlEmailId = tnlEmailId;
    this.tvEmailConfirm = tvEmailConfirm;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateEmailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root, not the parent; attachment, when
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_email_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEmailBottomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The five lookups run in field order, and the first null breaks out with id still holding
    // that view's id. So a layout lacking both tvEmailConfirm and updateBtn reports only
    // tvEmailConfirm.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tnlEmailId;
      TextInputLayout tnlEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tnlEmailId == null) {
        break missingId;
      }

      id = R.id.tvEmailConfirm;
      TextView tvEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailConfirm == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // All five views were found; rootView must be a ConstraintLayout or this cast throws.
      return new FragmentUpdateEmailBottomViewBinding((ConstraintLayout) rootView, imgClose,
          textView13, tnlEmailId, tvEmailConfirm, updateBtn);
    }
    // getResourceName maps the id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
