/*
 * Binds the fragment_view_full_image layout, whose root is itself an ImageView, so no child lookup
 * happens. bind casts the root and uses it for both fields.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavo.internpro.R;

public final class FragmentViewFullImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private FragmentViewFullImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewFullImageBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the one failure reported by name here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and imageView end up as the same object; the cast throws ClassCastException when
    // the root is any other view type.
    ImageView imageView = (ImageView) rootView;

    return new FragmentViewFullImageBinding((ImageView) rootView, imageView);
  }
}
