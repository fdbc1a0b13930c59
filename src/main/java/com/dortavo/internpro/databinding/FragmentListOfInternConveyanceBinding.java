/*
 * Exposes the fragment_list_of_intern_conveyance layout as typed fields: a ConstraintLayout root
 * with a button, a text view, two nested ConstraintLayouts, a Material TabLayout, a close icon and
 * a RecyclerView. inflate creates the tree and calls bind. bind looks up all seven children by ID
 * and builds the binding only when every one is present; otherwise it throws, naming the first one
 * missing. The private constructor only stores the views it is given, so bind is the sole way a
 * binding is made.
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

import com.google.android.material.tabs.TabLayout;
import com.dortavo.internpro.R;

public final class FragmentListOfInternConveyanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddConveyance;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final ConstraintLayout clNoAccess;

  @NonNull
  public final TabLayout expenseButtonGroup;

  @NonNull
  public final ImageView filterCloseBtn;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final RecyclerView rvConveyanceList;

  private FragmentListOfInternConveyanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bAddConveyance, @NonNull TextView branchName,
      @NonNull ConstraintLayout clNoAccess, @NonNull TabLayout expenseButtonGroup,
      @NonNull ImageView filterCloseBtn, @NonNull ConstraintLayout filterView,
      @NonNull RecyclerView rvConveyanceList) {
    this.rootView = rootView;
    this.bAddConveyance = bAddConveyance;
    this.branchName = branchName;
    this.clNoAccess = clNoAccess;
    this.expenseButtonGroup = expenseButtonGroup;
    this.filterCloseBtn = filterCloseBtn;
    this.filterView = filterView;
    this.rvConveyanceList = rvConveyanceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfInternConveyanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfInternConveyanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout root itself for bind, while parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.fragment_list_of_intern_conveyance, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOfInternConveyanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // id is updated before every lookup, so at a break it names the view that failed. Example:
      // with bAddConveyance, branchName and clNoAccess present but expenseButtonGroup absent, the
      // break leaves id at R.id.expenseButtonGroup and skips the last three lookups.
      id = R.id.bAddConveyance;
      Button bAddConveyance = ViewBindings.findChildViewById(rootView, id);
      if (bAddConveyance == null) {
        break missingId;
      }

      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.clNoAccess;
      ConstraintLayout clNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (clNoAccess == null) {
        break missingId;
      }

      id = R.id.expenseButtonGroup;
      // A TabLayout is found like any other view; findChildViewById returns it through a generic
      // type, so a view of another class under this ID would fail with ClassCastException, not a
      // null.
      TabLayout expenseButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (expenseButtonGroup == null) {
        break missingId;
      }

      id = R.id.filterCloseBtn;
      ImageView filterCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseBtn == null) {
        break missingId;
      }

      id = R.id.filterView;
      ConstraintLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.rvConveyanceList;
      RecyclerView rvConveyanceList = ViewBindings.findChildViewById(rootView, id);
      if (rvConveyanceList == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new FragmentListOfInternConveyanceBinding((ConstraintLayout) rootView, bAddConveyance,
          branchName, clNoAccess, expenseButtonGroup, filterCloseBtn, filterView,
          rvConveyanceList);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
