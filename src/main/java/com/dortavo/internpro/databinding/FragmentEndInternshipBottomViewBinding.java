/*
 * Binds the fragment_end_internship_bottom_view layout to an object with one non-null field per
 * view, plus the root ConstraintLayout. The inflate overloads create the view tree and pass it to
 * bind. bind looks up the six views in a fixed order and either builds the binding with all of
 * them or throws for the first one missing, so no field is ever left unset.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentEndInternshipBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * text and textView13 are separate TextView fields, each resolved from its own id. Swapping them
   * would still compile, because they share a type, but code would then point at the wrong view.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView13;

  /**
   * tieEndDate and tilEndDate are looked up independently by their own ids; nothing here checks
   * that the edit text sits inside that input layout.
   */
  @NonNull
  public final TextInputEditText tieEndDate;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final Button updateBtn;

  private FragmentEndInternshipBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView text, @NonNull TextView textView13,
      @NonNull TextInputEditText tieEndDate, @NonNull TextInputLayout tilEndDate,
      @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.text = text;
    this.textView13 = textView13;
    this.tieEndDate = tieEndDate;
    this.tilEndDate = tilEndDate;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndInternshipBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndInternshipBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_end_internship_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndInternshipBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run imgClose, text, textView13, tieEndDate, tilEndDate, updateBtn and stop at the
    // first null, with id still holding that view's id for the message below. So a tree lacking
    // both text and updateBtn reports text.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tieEndDate;
      TextInputEditText tieEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tieEndDate == null) {
        break missingId;
      }

      id = R.id.tilEndDate;
      TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new FragmentEndInternshipBottomViewBinding((ConstraintLayout) rootView, imgClose, text,
          textView13, tieEndDate, tilEndDate, updateBtn);
    }
    // The thrown message carries the full resource name, for example
    // "com.dortavo.internpro:id/updateBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
