/*
 * Exposes the fragment_learn_details layout as typed fields: a ConstraintLayout root with a
 * button, two image views, a LinearLayout, a ScrollView and three text views. inflate builds the
 * tree and passes its root to bind. bind resolves all eight children by ID, in field order, before
 * constructing the binding, and throws on the first one it cannot find. All fields are final and
 * non-null once construction succeeds, so callers can use any of them without checking.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentLearnDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bView;

  @NonNull
  public final ImageView ivArticleImage;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReadingMinutes;

  @NonNull
  public final TextView tvTitle;

  private FragmentLearnDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bView,
      @NonNull ImageView ivArticleImage, @NonNull ImageView ivLoader,
      @NonNull LinearLayout linearLayout2, @NonNull ScrollView scrollView2,
      @NonNull TextView tvDescription, @NonNull TextView tvReadingMinutes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bView = bView;
    this.ivArticleImage = ivArticleImage;
    this.ivLoader = ivLoader;
    this.linearLayout2 = linearLayout2;
    this.scrollView2 = scrollView2;
    this.tvDescription = tvDescription;
    this.tvReadingMinutes = tvReadingMinutes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach makes the call return the layout's own root for bind;
    // adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.fragment_learn_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, so callers that attach must supply
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always names the one just attempted. Example: if
      // bView, ivArticleImage and ivLoader are found but linearLayout2 is missing, id is
      // R.id.linearLayout2 at the break, and the remaining four views are never searched.
      id = R.id.bView;
      Button bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.ivArticleImage;
      ImageView ivArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImage == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // ScrollView and LinearLayout are found by ID like any other child; nesting between them
      // does not matter as long as both lie below the root.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvReadingMinutes;
      TextView tvReadingMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingMinutes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentLearnDetailsBinding((ConstraintLayout) rootView, bView, ivArticleImage,
          ivLoader, linearLayout2, scrollView2, tvDescription, tvReadingMinutes, tvTitle);
    }
    // The resource name of the failed ID goes into the exception message; this line is reached
    // only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
