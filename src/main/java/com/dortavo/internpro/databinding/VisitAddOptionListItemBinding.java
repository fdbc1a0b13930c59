/*
 * Gives typed access to the visit_add_option_list_item layout, a ConstraintLayout root containing
 * a CardView, two images and a text view. inflate builds the tree, adds it to a parent if asked,
 * then calls bind. bind looks up the four children in a fixed order and constructs the binding
 * only when all of them are present. A caller that already has an inflated view of this layout can
 * call bind on it directly and skip inflation.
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
public final class VisitAddOptionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final CardView cvOptionObjectType;

  @NonNull
  public final ImageView ivObjectTypeIcon;

  @NonNull
  public final TextView tvObjectType;

  private VisitAddOptionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow1, @NonNull CardView cvOptionObjectType,
      @NonNull ImageView ivObjectTypeIcon, @NonNull TextView tvObjectType) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.cvOptionObjectType = cvOptionObjectType;
    this.ivObjectTypeIcon = ivObjectTypeIcon;
    this.tvObjectType = tvObjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitAddOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as inflate with a null parent and attachToParent false, so the
    // root comes back detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitAddOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visit_add_option_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitAddOptionListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.arrow1;
      // The result is cast to ImageView through type inference, so a view of another type carrying
      // this id fails with ClassCastException rather than breaking out.
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.cvOptionObjectType;
      CardView cvOptionObjectType = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionObjectType == null) {
        break missingId;
      }

      id = R.id.ivObjectTypeIcon;
      ImageView ivObjectTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivObjectTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvObjectType;
      TextView tvObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectType == null) {
        break missingId;
      }

      return new VisitAddOptionListItemBinding((ConstraintLayout) rootView, arrow1,
          cvOptionObjectType, ivObjectTypeIcon, tvObjectType);
    }
    // If arrow1 is absent, nothing else is searched and the message names arrow1. If arrow1 is
    // present and only tvObjectType is absent, the three earlier children are found and then
    // dropped when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
