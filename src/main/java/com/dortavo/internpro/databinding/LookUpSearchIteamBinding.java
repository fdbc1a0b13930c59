/*
 * Binds the look_up_search_iteam layout to a typed wrapper whose mainContainer is the
 * ConstraintLayout root itself and whose tvEmptyTitle is its single looked-up child. Inflate
 * produces the root and passes it to bind, which casts it, resolves tvEmptyTitle by id and then
 * calls the private constructor. A missing tvEmptyTitle ends in a NullPointerException carrying
 * that id's resource name.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class LookUpSearchIteamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, exposed publicly under this name while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvEmptyTitle;

  private LookUpSearchIteamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookUpSearchIteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookUpSearchIteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params; the view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.look_up_search_iteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookUpSearchIteamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout mainContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        // Breaking out leaves id as R.id.tvEmptyTitle, the only id this block checks, so the
        // message below always names it.
        break missingId;
      }

      return new LookUpSearchIteamBinding((ConstraintLayout) rootView, mainContainer, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
