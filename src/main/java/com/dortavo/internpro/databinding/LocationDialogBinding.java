/*
 * Binds the location_dialog layout, whose root is a CardView, to typed fields for its imageView10
 * and tvAction children. An inflate overload inflates the layout and hands the root to bind, or a
 * caller passes an existing root to bind directly. Bind resolves both ids in order and only then
 * builds the instance, throwing a NullPointerException naming the first absent id.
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

public final class LocationDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView tvAction;

  private LocationDialogBinding(@NonNull CardView rootView, @NonNull ImageView imageView10,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards lets a parent supply layout params
    // without attaching it, but a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a root that is not a CardView throws
      // ClassCastException here rather than the missing-id error.
      return new LocationDialogBinding((CardView) rootView, imageView10, tvAction);
    }
    // Example: if imageView10 is found but tvAction is not, id still holds R.id.tvAction and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
