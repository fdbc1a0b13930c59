/*
 * Binds the simple_custom_view layout, a CardView root with a divider, an image and a text view.
 * Callers get an instance from inflate, which creates the tree, or from bind on an existing tree
 * of that layout; either way all three children are found before the instance exists. The fields
 * refer to the same view objects as the root's tree, so changes made through them show wherever
 * that root is displayed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

@SuppressWarnings("CanBeFinal")
public final class SimpleCustomViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider11;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastTextView;

  private SimpleCustomViewBinding(@NonNull CardView rootView, @NonNull View divider11,
      @NonNull ImageView toastImage, @NonNull TextView toastTextView) {
    this.rootView = rootView;
    this.divider11 = divider11;
    this.toastImage = toastImage;
    this.toastTextView = toastTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads end up here. With attachToParent true, addView makes the root the
    // parent's last child.
    View root = inflater.inflate(R.layout.simple_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCustomViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.toastImage;
      ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.toastTextView;
      TextView toastTextView = ViewBindings.findChildViewById(rootView, id);
      if (toastTextView == null) {
        break missingId;
      }

      // The constructor arguments follow lookup order. The root cast fails with ClassCastException
      // if the layout's top element is not a CardView.
      return new SimpleCustomViewBinding((CardView) rootView, divider11, toastImage, toastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
