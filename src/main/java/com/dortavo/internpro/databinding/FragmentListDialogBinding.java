/*
 * Binds the fragment_list_dialog layout, whose LinearLayout root contains one required
 * RecyclerView. inflate creates the tree and delegates to bind, which looks up the list by ID and
 * either returns the binding or throws naming that ID.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentListDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is created detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new root, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_list_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the failure path report which view was missing.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has a different
      // type.
      return new FragmentListDialogBinding((LinearLayout) rootView, rvList);
    }
    // Only a missing rvList reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
