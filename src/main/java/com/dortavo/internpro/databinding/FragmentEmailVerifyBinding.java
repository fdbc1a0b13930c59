/*
 * Binds the email-verification layout to an object exposing its button, image, input layout and
 * guide text, alongside the root ConstraintLayout. inflate builds the view tree from the layout
 * resource and delegates to bind. bind resolves the four views by id in declaration order and
 * constructs the binding only if all of them are present. The first absent id ends the search and
 * is reported in a NullPointerException.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bVerifyEmail;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout tnlEmailId;

  @NonNull
  public final TextView tvGuide;

  private FragmentEmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bVerifyEmail, @NonNull ImageView imageView,
      @NonNull TextInputLayout tnlEmailId, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.bVerifyEmail = bVerifyEmail;
    this.imageView = imageView;
    this.tnlEmailId = tnlEmailId;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a container; the caller must
    // place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_email_verify, parent, false);
    // Runs before bind, so when a view is missing the root is already inside parent when the
    // exception is thrown; a null parent with true fails here first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so a break leaves it on the failed id, which the code
    // after the block turns into a resource name for the message. If imageView and tvGuide were
    // both absent, imageView is checked first and is the one named.
    missingId: {
      id = R.id.bVerifyEmail;
      Button bVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (bVerifyEmail == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tnlEmailId;
      TextInputLayout tnlEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tnlEmailId == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentEmailVerifyBinding((ConstraintLayout) rootView, bVerifyEmail, imageView,
          tnlEmailId, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
