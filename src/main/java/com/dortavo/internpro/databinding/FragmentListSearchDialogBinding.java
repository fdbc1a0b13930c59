/*
 * Binds the fragment_list_search_dialog layout, a LinearLayout root with an EditText, a
 * RecyclerView and a CardView as required children. inflate creates the tree and passes it to
 * bind. bind finds the three children by ID in that order and returns the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentListSearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CardView searchCardView;

  private FragmentListSearchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchBox, @NonNull RecyclerView rvList,
      @NonNull CardView searchCardView) {
    this.rootView = rootView;
    this.etSearchBox = etSearchBox;
    this.rvList = rvList;
    this.searchCardView = searchCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new view is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root, which bind then casts; parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.fragment_list_search_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSearchDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Lookup order is etSearchBox, rvList, searchCardView. If etSearchBox is found but rvList is
      // not, id is R.id.rvList at the break and searchCardView is never searched.
      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentListSearchDialogBinding((LinearLayout) rootView, etSearchBox, rvList,
          searchCardView);
    }
    // Turns the failed numeric ID into its resource name for the message; reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
