/*
 * Wraps a layout whose root view is itself the RecyclerView, so rootView and rvQualification end
 * up holding the same object. Callers either call inflate, which builds the view tree and passes
 * it to bind, or call bind on a view they already have; getRoot then returns that view.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavo.internpro.R;

public final class FragmentInternQualificationListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvQualification;

  private FragmentInternQualificationListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvQualification) {
    this.rootView = rootView;
    this.rvQualification = rvQualification;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternQualificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternQualificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater apply parent's layout params yet
    // still return the new root; inflating with true would return parent instead, which bind could
    // not cast.
    View root = inflater.inflate(R.layout.fragment_intern_qualification_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternQualificationListBinding bind(@NonNull View rootView) {
    // A null argument gets a NullPointerException whose message is just "rootView", whatever the
    // annotation says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the list; the cast throws ClassCastException
    // if the view passed in is any other type.
    RecyclerView rvQualification = (RecyclerView) rootView;

    return new FragmentInternQualificationListBinding((RecyclerView) rootView, rvQualification);
  }
}
