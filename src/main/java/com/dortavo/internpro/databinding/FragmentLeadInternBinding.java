/*
 * Exposes the views of the fragment_lead_intern layout as typed final fields: a ConstraintLayout
 * root holding a button, a text view, a card, a close icon, a nested ConstraintLayout and a
 * RecyclerView. inflate builds the tree and hands its root to bind. bind looks up every required
 * child by ID and either builds the binding through the private constructor or throws naming the
 * first child it could not find. Because the fields are final and set only in that constructor, a
 * binding keeps the views it was first bound to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentLeadInternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bNewLead;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final CardView cvNotfind;

  @NonNull
  public final ImageView filterCloseBtn;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final RecyclerView rvLeads;

  private FragmentLeadInternBinding(@NonNull ConstraintLayout rootView, @NonNull Button bNewLead,
      @NonNull TextView branchName, @NonNull CardView cvNotfind,
      @NonNull ImageView filterCloseBtn, @NonNull ConstraintLayout filterView,
      @NonNull RecyclerView rvLeads) {
    this.rootView = rootView;
    this.bNewLead = bNewLead;
    this.branchName = branchName;
    this.cvNotfind = cvNotfind;
    this.filterCloseBtn = filterCloseBtn;
    this.filterView = filterView;
    this.rvLeads = rvLeads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadInternBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps the returned view as the new root, not
    // parent, so bind receives the layout's own root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_lead_intern, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadInternBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed.
      // For example, if bNewLead and branchName are found but cvNotfind is null, the break leaves
      // id at R.id.cvNotfind, and filterCloseBtn, filterView and rvLeads are never looked up.
      id = R.id.bNewLead;
      Button bNewLead = ViewBindings.findChildViewById(rootView, id);
      if (bNewLead == null) {
        break missingId;
      }

      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.cvNotfind;
      CardView cvNotfind = ViewBindings.findChildViewById(rootView, id);
      if (cvNotfind == null) {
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

      id = R.id.rvLeads;
      RecyclerView rvLeads = ViewBindings.findChildViewById(rootView, id);
      if (rvLeads == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentLeadInternBinding((ConstraintLayout) rootView, bNewLead, branchName,
          cvNotfind, filterCloseBtn, filterView, rvLeads);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
