/*
 * Binds the fragment_bank_list_dialog layout's four required child views to final fields: a
 * CardView, an EditText, a view under imageView6 and a RecyclerView. inflate builds the layout and
 * passes its root to bind. bind looks each child up by ID and fails with a NullPointerException
 * naming the first one it cannot find.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentBankListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etSearchBox;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup in bind, and no
   * narrower cast can fail for it.
   */
  @NonNull
  public final View imageView6;

  @NonNull
  public final RecyclerView rvBankList;

  private FragmentBankListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull EditText etSearchBox, @NonNull View imageView6,
      @NonNull RecyclerView rvBankList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etSearchBox = etSearchBox;
    this.imageView6 = imageView6;
    this.rvBankList = rvBankList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; attaching, when requested, goes through addView, so the
    // returned root is the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cardView, etSearchBox, imageView6, rvBankList. If the first two are
    // present and imageView6 is not, id still equals R.id.imageView6 at the break, and that name
    // goes into the exception.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.imageView6;
      View imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.rvBankList;
      RecyclerView rvBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvBankList == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all four lookups have passed.
      return new FragmentBankListDialogBinding((ConstraintLayout) rootView, cardView, etSearchBox,
          imageView6, rvBankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
