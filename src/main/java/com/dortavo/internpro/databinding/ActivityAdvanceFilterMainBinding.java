/*
 * Wraps the inflated activity_advance_filter_main tree and keeps only its ConstraintLayout root;
 * both inflate overloads end in bind, which rejects null and casts.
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
 * Binding for activity_advance_filter_main. The activity reads only the root; the nav host inside
 * it is found through the fragment manager.
 */
public final class ActivityAdvanceFilterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAdvanceFilterMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params for the root, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advance_filter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceFilterMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityAdvanceFilterMainBinding((ConstraintLayout) rootView);
  }
}
