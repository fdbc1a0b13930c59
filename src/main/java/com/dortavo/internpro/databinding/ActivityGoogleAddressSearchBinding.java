/*
 * Binds activity_google_address_search to its ConstraintLayout root and three required children:
 * an ImageView, a TextView and a RecyclerView. inflate builds the view tree and passes it to bind,
 * which checks the children in declaration order and throws on the first one absent.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * Binding for activity_google_address_search. The search hint image and text show until the first
 * result arrives, then the list replaces them.
 */
public final class ActivityGoogleAddressSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchAddress;

  @NonNull
  public final TextView searchHelperText;

  @NonNull
  public final RecyclerView searchedAddressRecyclerViewList;

  private ActivityGoogleAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchAddress, @NonNull TextView searchHelperText,
      @NonNull RecyclerView searchedAddressRecyclerViewList) {
    this.rootView = rootView;
    this.ivSearchAddress = ivSearchAddress;
    this.searchHelperText = searchHelperText;
    this.searchedAddressRecyclerViewList = searchedAddressRecyclerViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; adding to
    // it is done separately below and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_google_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, checking its children in order, so an id
      // on the root itself never matches and the first match wins if an id repeats.
      id = R.id.ivSearchAddress;
      ImageView ivSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAddress == null) {
        break missingId;
      }

      id = R.id.searchHelperText;
      TextView searchHelperText = ViewBindings.findChildViewById(rootView, id);
      if (searchHelperText == null) {
        break missingId;
      }

      id = R.id.searchedAddressRecyclerViewList;
      RecyclerView searchedAddressRecyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (searchedAddressRecyclerViewList == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityGoogleAddressSearchBinding((ConstraintLayout) rootView, ivSearchAddress,
          searchHelperText, searchedAddressRecyclerViewList);
    }
    // Reached only by a break, with id still set to the view not found, e.g. searchHelperText when
    // the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
