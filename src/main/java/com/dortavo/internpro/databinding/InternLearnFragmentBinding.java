/*
 * Binds the intern_learn_fragment layout, whose ConstraintLayout root must hold one RecyclerView
 * found by id, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class InternLearnFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReadList;

  private InternLearnFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReadList) {
    this.rootView = rootView;
    this.rvReadList = rvReadList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternLearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternLearnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back rather than parent. attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.intern_learn_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternLearnFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // With a single lookup, a failure always names rvReadList, e.g.
    // com.dortavo.internpro:id/rvReadList.
    missingId: {
      id = R.id.rvReadList;
      RecyclerView rvReadList = ViewBindings.findChildViewById(rootView, id);
      if (rvReadList == null) {
        break missingId;
      }

      // rootView is cast only after the lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new InternLearnFragmentBinding((ConstraintLayout) rootView, rvReadList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure reaches whichever inflate or bind call started it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
