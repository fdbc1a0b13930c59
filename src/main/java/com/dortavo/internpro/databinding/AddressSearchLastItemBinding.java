/*
 * Binds address_search_last_item, a layout whose root is a single TextView; bind does no child
 * lookup, it null-checks the root and stores the same TextView in both rootView and mainContainer.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavo.internpro.R;

/**
 * Binding for address_search_last_item, the extra last row of the related-address list. The root
 * TextView is itself the clickable mainContainer.
 */
public final class AddressSearchLastItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, so changes made through either field affect one view.
   */
  @NonNull
  public final TextView mainContainer;

  private AddressSearchLastItemBinding(@NonNull TextView rootView,
      @NonNull TextView mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSearchLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSearchLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only contributes layout params.
    View root = inflater.inflate(R.layout.address_search_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSearchLastItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root directly; findChildViewById searches only below the root, so it could
    // not return this view.
    TextView mainContainer = (TextView) rootView;

    return new AddressSearchLastItemBinding((TextView) rootView, mainContainer);
  }
}
