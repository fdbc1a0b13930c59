/*
 * Binds the fragment_connector_list layout's five required children to final fields: a Button, a
 * TextView under branchName, an ImageView under filterCloseBtn, an inner ConstraintLayout under
 * filterView and a RecyclerView. Either inflate overload inflates the layout and calls bind. bind
 * finds the five children by ID and hands them, with the root, to the private constructor. A
 * missing child ends in a NullPointerException that names its ID, so no partly filled instance is
 * ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentConnectorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bNewConnector;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final ImageView filterCloseBtn;

  /**
   * A ConstraintLayout found by its own ID under the root. It is held apart from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final RecyclerView rvConnectors;

  /**
   * Only bind calls this, and only after every lookup succeeded, so all five children are non-null
   * whenever an instance exists.
   */
  private FragmentConnectorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bNewConnector, @NonNull TextView branchName,
      @NonNull ImageView filterCloseBtn, @NonNull ConstraintLayout filterView,
      @NonNull RecyclerView rvConnectors) {
    this.rootView = rootView;
    this.bNewConnector = bNewConnector;
    this.branchName = branchName;
    this.filterCloseBtn = filterCloseBtn;
    this.filterView = filterView;
    this.rvConnectors = rvConnectors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately makes the returned root the layout's own
    // root, even when it is attached. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so at any break id identifies the view that was
    // not found. Once one view is missing, later views are not searched.
    missingId: {
      id = R.id.bNewConnector;
      Button bNewConnector = ViewBindings.findChildViewById(rootView, id);
      if (bNewConnector == null) {
        break missingId;
      }

      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.filterCloseBtn;
      ImageView filterCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseBtn == null) {
        break missingId;
      }

      id = R.id.filterView;
      // The view under filterView must be a ConstraintLayout. A view of a different class fails at
      // this assignment with ClassCastException rather than at the null check.
      ConstraintLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.rvConnectors;
      RecyclerView rvConnectors = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectors == null) {
        break missingId;
      }

      return new FragmentConnectorListBinding((ConstraintLayout) rootView, bNewConnector,
          branchName, filterCloseBtn, filterView, rvConnectors);
    }
    // Turns the numeric ID into its resource name. Example: when only the rvConnectors lookup
    // failed, the message is "Missing required view with ID: " followed by that ID's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
