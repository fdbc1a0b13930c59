/*
 * Binds the fragment_visit_dashboard layout. inflate builds it, and bind resolves nine child views
 * by id beneath the ConstraintLayout root and stores them in public final fields; they include a
 * swipe-refresh container, a list, a progress indicator and a floating action button. The
 * constructor is private and called only from bind after every lookup succeeds, so no field is
 * null in a returned binding. Any absent view stops binding with an exception carrying that view's
 * resource name.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dortavo.internpro.R;

public final class FragmentVisitDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like its id R.id.VisitDashboardRecyclerView, uppercase first letter included,
   * unlike the other fields.
   */
  @NonNull
  public final RecyclerView VisitDashboardRecyclerView;

  @NonNull
  public final ConstraintLayout clDashboardView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedFloatingActionButton fabNewVisit;

  @NonNull
  public final ImageView ivDashboard;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvViewOfName;

  @NonNull
  public final AppCompatTextView tvVisitDateTime;

  private FragmentVisitDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView VisitDashboardRecyclerView,
      @NonNull ConstraintLayout clDashboardView, @NonNull View divider,
      @NonNull ExtendedFloatingActionButton fabNewVisit, @NonNull ImageView ivDashboard,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvViewOfName,
      @NonNull AppCompatTextView tvVisitDateTime) {
    this.rootView = rootView;
    this.VisitDashboardRecyclerView = VisitDashboardRecyclerView;
    this.clDashboardView = clDashboardView;
    this.divider = divider;
    this.fabNewVisit = fabNewVisit;
    this.ivDashboard = ivDashboard;
    this.progressIndicator = progressIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvViewOfName = tvViewOfName;
    this.tvVisitDateTime = tvVisitDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root that bind expects.
    // The parent, when given, still supplies layout parameters, and attaching it below requires
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_visit_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Nine lookups run in field order, each setting id first, and the first null exits the block.
    // With swipeRefreshLayout and tvViewOfName both absent, id is R.id.swipeRefreshLayout at the
    // throw and tvViewOfName is never searched.
    missingId: {
      id = R.id.VisitDashboardRecyclerView;
      RecyclerView VisitDashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (VisitDashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.clDashboardView;
      ConstraintLayout clDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (clDashboardView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Even a plain View must be present; its absence fails binding like any other view.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fabNewVisit;
      ExtendedFloatingActionButton fabNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabNewVisit == null) {
        break missingId;
      }

      id = R.id.ivDashboard;
      ImageView ivDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboard == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvViewOfName;
      AppCompatTextView tvViewOfName = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOfName == null) {
        break missingId;
      }

      id = R.id.tvVisitDateTime;
      AppCompatTextView tvVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDateTime == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FragmentVisitDashboardBinding((ConstraintLayout) rootView,
          VisitDashboardRecyclerView, clDashboardView, divider, fabNewVisit, ivDashboard,
          progressIndicator, swipeRefreshLayout, tvViewOfName, tvVisitDateTime);
    }
    // Converts the last attempted id into its package:type/entry resource name, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
