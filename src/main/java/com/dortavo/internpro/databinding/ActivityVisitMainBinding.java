/*
 * Holds just the ConstraintLayout root of activity_visit_main; inflation leads to bind, which
 * null-checks and casts without looking up children.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavo.internpro.R;

/**
 * Binding for activity_visit_main. The activity reads only the root; the nav host inside it is
 * found through the fragment manager.
 */
public final class ActivityVisitMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVisitMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if passed, only shapes layout params, since attachToRoot is false; adding to it
    // is a separate step needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitMainBinding bind(@NonNull View rootView) {
    // Needed because a null passes the cast below, which would otherwise yield a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityVisitMainBinding((ConstraintLayout) rootView);
  }
}
