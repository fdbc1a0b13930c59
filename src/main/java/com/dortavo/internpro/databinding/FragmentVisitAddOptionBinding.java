/*
 * Binds the fragment_visit_add_option layout, exposing a RecyclerView and a text view found under
 * its ConstraintLayout root. inflate creates the tree and delegates to bind. bind either finds
 * both views and builds the binding, or throws with the id of the first view that is missing.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentVisitAddOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVisitAddOptionList;

  @NonNull
  public final AppCompatTextView textView47;

  private FragmentVisitAddOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVisitAddOptionList, @NonNull AppCompatTextView textView47) {
    this.rootView = rootView;
    this.rvVisitAddOptionList = rvVisitAddOptionList;
    this.textView47 = textView47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitAddOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout parameters from parent
    // while inflate still returns the root itself. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_visit_add_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitAddOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // rvVisitAddOptionList is checked before textView47, so if both are absent the message names
    // rvVisitAddOptionList.
    missingId: {
      id = R.id.rvVisitAddOptionList;
      RecyclerView rvVisitAddOptionList = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitAddOptionList == null) {
        break missingId;
      }

      id = R.id.textView47;
      AppCompatTextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      return new FragmentVisitAddOptionBinding((ConstraintLayout) rootView, rvVisitAddOptionList,
          textView47);
    }
    // id still holds the value from the failed lookup here; a required view that came back null is
    // reported as a NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
