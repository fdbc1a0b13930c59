/*
 * Binds the fragment_learn_category layout, a ConstraintLayout root with a single required
 * RecyclerView child. Either inflate creates the tree and calls bind, or bind is called on an
 * existing root. bind finds the list by ID and returns the binding, or throws a
 * NullPointerException naming the ID if the list is absent.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentLearnCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArticleCategoryList;

  private FragmentLearnCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticleCategoryList) {
    this.rootView = rootView;
    this.rvArticleCategoryList = rvArticleCategoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root rather than parent; parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.fragment_learn_category, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // The only required child; assigning id first lets the failure path below name it.
      id = R.id.rvArticleCategoryList;
      RecyclerView rvArticleCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleCategoryList == null) {
        break missingId;
      }

      // The root is cast only after the child is found, and that cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentLearnCategoryBinding((ConstraintLayout) rootView,
          rvArticleCategoryList);
    }
    // Only a missing rvArticleCategoryList leads here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
