/*
 * Binds the fragment_list_view_data layout, a ConstraintLayout root with a required RecyclerView
 * and a required AppCompatTextView. Fields and lookup steps match FragmentListViewData2Binding;
 * only the inflated layout resource differs. inflate creates the tree and calls bind, which
 * returns the binding or throws naming the missing child ID.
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

public final class FragmentListViewDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMetaDataListView;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  private FragmentListViewDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMetaDataListView, @NonNull AppCompatTextView tvNoDataFound) {
    this.rootView = rootView;
    this.rvMetaDataListView = rvMetaDataListView;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the fragment_list_view_data root instead of parent;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_list_view_data, parent, false);
    if (attachToParent) {
      // Callers that attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListViewDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Checked first: if the list is missing, the text view is never looked up and the message
      // names rvMetaDataListView.
      id = R.id.rvMetaDataListView;
      RecyclerView rvMetaDataListView = ViewBindings.findChildViewById(rootView, id);
      if (rvMetaDataListView == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      // A null here, after the list was found, leaves id at R.id.tvNoDataFound for the failure
      // path.
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Built only when both views exist; casting a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentListViewDataBinding((ConstraintLayout) rootView, rvMetaDataListView,
          tvNoDataFound);
    }
    // Only a break reaches this point; the numeric ID becomes its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
