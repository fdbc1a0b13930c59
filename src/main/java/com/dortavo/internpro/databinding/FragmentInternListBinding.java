/*
 * Gives typed references to the views of the fragment_intern_list layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds seven child views by id, checking
 * each in turn, and stores them with the root in a new instance. A missing child or a root of
 * another class ends bind with an exception, so a returned binding never holds a null view.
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

/**
 * Binds fragment_intern_list: the status tabs, branch filter banner and list of interns.
 */
public final class FragmentInternListBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other seven fields are views found beneath it, never the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddIntern;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final ConstraintLayout clNoAccess;

  @NonNull
  public final ImageView filterCloseBtn;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final TabLayout internsButtonGroup;

  @NonNull
  public final RecyclerView rvInternList;

  private FragmentInternListBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAddIntern,
      @NonNull TextView branchName, @NonNull ConstraintLayout clNoAccess,
      @NonNull ImageView filterCloseBtn, @NonNull ConstraintLayout filterView,
      @NonNull TabLayout internsButtonGroup, @NonNull RecyclerView rvInternList) {
    this.rootView = rootView;
    this.bAddIntern = bAddIntern;
    this.branchName = branchName;
    this.clNoAccess = clNoAccess;
    this.filterCloseBtn = filterCloseBtn;
    this.filterView = filterView;
    this.internsButtonGroup = internsButtonGroup;
    this.rvInternList = rvInternList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent without adding the view. The addView below does any attaching, and a true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_intern_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block at its first null, which skips the
    // constructor, and id still holds the id just tried. Ids are checked in name order, so if
    // filterView and rvInternList are both absent, filterView is the one reported.
    missingId: {
      id = R.id.bAddIntern;
      Button bAddIntern = ViewBindings.findChildViewById(rootView, id);
      if (bAddIntern == null) {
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

      id = R.id.internsButtonGroup;
      TabLayout internsButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (internsButtonGroup == null) {
        break missingId;
      }

      id = R.id.rvInternList;
      RecyclerView rvInternList = ViewBindings.findChildViewById(rootView, id);
      if (rvInternList == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout's root is not a
      // ConstraintLayout.
      return new FragmentInternListBinding((ConstraintLayout) rootView, bAddIntern, branchName,
          clNoAccess, filterCloseBtn, filterView, internsButtonGroup, rvInternList);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
