/*
 * Binds the fragment_visit_main layout to typed final fields: a ConstraintLayout root with a
 * Lottie animation, an extended floating action button, a linear progress indicator, a
 * RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate overloads end in bind, which
 * resolves all six children by id. The binding is built only if each child is present; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dortavo.internpro.R;

public final class FragmentVisitMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Each public field is the child with the matching id, set once in bind and non-null afterwards.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabNewVisit;

  @NonNull
  public final LinearProgressIndicator progressBar1;

  @NonNull
  public final RecyclerView rvVisitList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoDataFound;

  private FragmentVisitMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ExtendedFloatingActionButton fabNewVisit,
      @NonNull LinearProgressIndicator progressBar1, @NonNull RecyclerView rvVisitList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.fabNewVisit = fabNewVisit;
    this.progressBar1 = progressBar1;
    this.rvVisitList = rvVisitList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place the returned root in a view
   * tree.
   */
  @NonNull
  public static FragmentVisitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentVisitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout attributes are resolved. Attaching is left to the
    // addView below, so root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_visit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Any other view type fails the cast on
   * the return line, after all six lookups have succeeded.
   */
  @NonNull
  public static FragmentVisitMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both fabNewVisit and
      // tvNoDataFound are absent, the message names fabNewVisit.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.fabNewVisit;
      ExtendedFloatingActionButton fabNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabNewVisit == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      LinearProgressIndicator progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rvVisitList;
      RecyclerView rvVisitList = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, matching the constructor's non-null parameters.
      return new FragmentVisitMainBinding((ConstraintLayout) rootView, animationView, fabNewVisit,
          progressBar1, rvVisitList, swipeRefreshLayout, tvNoDataFound);
    }
    // getResourceName gives the full name, package:id/entry, of the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
