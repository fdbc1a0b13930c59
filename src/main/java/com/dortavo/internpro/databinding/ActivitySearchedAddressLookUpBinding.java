/*
 * Binds activity_searched_address_look_up to its ConstraintLayout root and the required
 * RecyclerView searchedAddressRecyclerViewList; inflate builds the tree and bind confirms the list
 * exists before constructing the binding.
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

/**
 * Binding for activity_searched_address_look_up.
 */
public final class ActivitySearchedAddressLookUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null, since bind refuses to construct without it.
   */
  @NonNull
  public final RecyclerView searchedAddressRecyclerViewList;

  private ActivitySearchedAddressLookUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchedAddressRecyclerViewList) {
    this.rootView = rootView;
    this.searchedAddressRecyclerViewList = searchedAddressRecyclerViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchedAddressLookUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchedAddressLookUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_searched_address_look_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchedAddressLookUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchedAddressRecyclerViewList;
      // The search runs over the root's children only; if two descendants share this id, the one
      // under the earliest child is taken.
      RecyclerView searchedAddressRecyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (searchedAddressRecyclerViewList == null) {
        break missingId;
      }

      return new ActivitySearchedAddressLookUpBinding((ConstraintLayout) rootView,
          searchedAddressRecyclerViewList);
    }
    // Only this one id is checked, so a failure here always names searchedAddressRecyclerViewList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
