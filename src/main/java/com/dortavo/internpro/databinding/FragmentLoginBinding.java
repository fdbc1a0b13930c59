/*
 * Gives typed, non-null access to the five views of the login layout. Either inflate overload
 * builds R.layout.fragment_login and hands the root to bind. bind finds each required child by id,
 * then passes them with the root to the private constructor. bind stops at the first child it
 * cannot find and throws a NullPointerException naming that id, so a returned instance always has
 * every field set.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bLogin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout tnlEmailId;

  @NonNull
  public final TextInputLayout tnlPassword;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private, so instances come only from bind, after every view has been found and checked.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button bLogin,
      @NonNull ImageView imageView, @NonNull TextInputLayout tnlEmailId,
      @NonNull TextInputLayout tnlPassword, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.imageView = imageView;
    this.tnlEmailId = tnlEmailId;
    this.tnlPassword = tnlPassword;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand below. The parent is still
    // passed so the inflater can build layout params for the root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bLogin;
      Button bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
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

      id = R.id.tnlPassword;
      TextInputLayout tnlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tnlPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bLogin, imageView, tnlEmailId,
          tnlPassword, tvForgotPassword);
    }
    // Reached only by a break, with id holding the first failed lookup. For example, if
    // tnlPassword were absent, the first three lookups succeed and the message names the
    // tnlPassword resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
