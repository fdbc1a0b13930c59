/*
 * Holds typed references to the views of the read_item_list layout, which is a CardView root with
 * an image, a container and two text views. Callers get an instance either from inflate, which
 * builds the layout and hands its root to bind, or from bind called directly on a view already
 * inflated from that layout. bind resolves every child before the private constructor runs, so a
 * finished instance never holds a null field, and its fields point into the tree that getRoot
 * returns.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

@SuppressWarnings("CanBeFinal")
public final class ReadItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArticleImage;

  @NonNull
  public final ConstraintLayout readItemContainer;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvStatus;

  private ReadItemListBinding(@NonNull CardView rootView, @NonNull ImageView ivArticleImage,
      @NonNull ConstraintLayout readItemContainer, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivArticleImage = ivArticleImage;
    this.readItemContainer = readItemContainer;
    this.tvArticleTitle = tvArticleTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.read_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadItemListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivArticleImage;
      ImageView ivArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImage == null) {
        break missingId;
      }

      id = R.id.readItemContainer;
      ConstraintLayout readItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (readItemContainer == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. Any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ReadItemListBinding((CardView) rootView, ivArticleImage, readItemContainer,
          tvArticleTitle, tvStatus);
    }
    // Only the first missing id in lookup order is reported. If both tvArticleTitle and tvStatus
    // are absent, the message names tvArticleTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
