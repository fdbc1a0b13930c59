/*
 * Binds the fragment_visit_my_view layout to typed final fields: a ConstraintLayout root holding a
 * Lottie animation, a LinearLayout, two RecyclerViews and four TextViews. The inflate overloads
 * create the view hierarchy and pass it to bind. bind looks up all eight children by id before
 * calling the private constructor. A missing child stops the build with a NullPointerException
 * naming its resource.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortavo.internpro.R;

public final class FragmentVisitMyViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child whose id shares its name, found once in bind and never
   * reassigned.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llSummaryView;

  @NonNull
  public final RecyclerView rvDateSelector;

  @NonNull
  public final RecyclerView rvMyVisitView;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalVisits;

  @NonNull
  public final TextView tvTotolDistance;

  /**
   * Stores the root and the eight children as given, with no checks. Only bind calls it, after
   * confirming each view is non-null.
   */
  private FragmentVisitMyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llSummaryView,
      @NonNull RecyclerView rvDateSelector, @NonNull RecyclerView rvMyVisitView,
      @NonNull TextView tvNoDataFound, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalVisits, @NonNull TextView tvTotolDistance) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llSummaryView = llSummaryView;
    this.rvDateSelector = rvDateSelector;
    this.rvMyVisitView = rvMyVisitView;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalVisits = tvTotalVisits;
    this.tvTotolDistance = tvTotolDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentVisitMyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root manually when asked. This throws
   * NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentVisitMyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes are resolved against it, while the root
    // itself stays the view that bind receives.
    View root = inflater.inflate(R.layout.fragment_visit_my_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the return line casts it. It must also contain
   * every id below, searched among its children by ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentVisitMyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If rvDateSelector and tvTotolDistance are both absent, the break after rvDateSelector
      // leaves id at R.id.rvDateSelector, so only that one is reported.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.llSummaryView;
      LinearLayout llSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryView == null) {
        break missingId;
      }

      id = R.id.rvDateSelector;
      RecyclerView rvDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelector == null) {
        break missingId;
      }

      id = R.id.rvMyVisitView;
      RecyclerView rvMyVisitView = ViewBindings.findChildViewById(rootView, id);
      if (rvMyVisitView == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalVisits;
      TextView tvTotalVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisits == null) {
        break missingId;
      }

      id = R.id.tvTotolDistance;
      TextView tvTotolDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotolDistance == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every constructor argument is non-null.
      return new FragmentVisitMyViewBinding((ConstraintLayout) rootView, animationView,
          llSummaryView, rvDateSelector, rvMyVisitView, tvNoDataFound, tvTotalDuration,
          tvTotalVisits, tvTotolDistance);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/llSummaryView" from
    // the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
