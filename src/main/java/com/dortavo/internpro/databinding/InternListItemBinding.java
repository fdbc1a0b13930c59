/*
 * Binds the intern_list_item layout to typed fields. Six children are found by id under the root,
 * and internContainer is the root itself. The inflate overloads inflate the layout and hand its
 * root to bind. bind either throws, naming the first absent child, or returns a binding that just
 * holds the references.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class InternListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so whatever class sits at this id is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout internContainer;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final ImageView ivStatusIndicator;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only through bind, and arguments are stored unchecked. imageView3, ivProfilePicture
   * and ivStatusIndicator share a type, so their order must match bind's call.
   */
  private InternListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout internContainer,
      @NonNull ImageView ivProfilePicture, @NonNull ImageView ivStatusIndicator,
      @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView3 = imageView3;
    this.internContainer = internContainer;
    this.ivProfilePicture = ivProfilePicture;
    this.ivStatusIndicator = ivStatusIndicator;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root. Attaching is then done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.intern_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in field-name order. If both divider and tvName are absent, only divider is
      // reported, because the first break ends the search.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root is reused as internContainer, so no id is set and nothing can go missing here. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout internContainer = (ConstraintLayout) rootView;

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivStatusIndicator;
      ImageView ivStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIndicator == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the root and once as internContainer.
      return new InternListItemBinding((ConstraintLayout) rootView, divider, imageView3,
          internContainer, ivProfilePicture, ivStatusIndicator, tvEmail, tvName);
    }
    // For example, if ivStatusIndicator is absent, the message ends with
    // com.dortavo.internpro:id/ivStatusIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
