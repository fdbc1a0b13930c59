/*
 * Gives typed access to the views of the profile layout: a user image, a RecyclerView, two
 * containers and a user-name label. Both inflate overloads create R.layout.fragment_more_profile
 * and route it through bind. bind requires all five views and only then calls the private
 * constructor. The result only holds references; it sets no adapter, text or image on any view.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class FragmentMoreProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserImage;

  /**
   * Bound as found; nothing in this class attaches an adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView moreRecyclerList;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private FragmentMoreProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserImage, @NonNull RecyclerView moreRecyclerList,
      @NonNull ConstraintLayout profileContainer, @NonNull LinearLayout settingLayout,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.moreRecyclerList = moreRecyclerList;
    this.profileContainer = profileContainer;
    this.settingLayout = settingLayout;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, for when no container is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. With true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_more_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreProfileBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.moreRecyclerList;
      RecyclerView moreRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerList == null) {
        break missingId;
      }

      // profileContainer is a ConstraintLayout looked up beneath the root, separate from the root
      // ConstraintLayout that getRoot returns.
      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragmentMoreProfileBinding((ConstraintLayout) rootView, ivUserImage,
          moreRecyclerList, profileContainer, settingLayout, tvUserName);
    }
    // Reached only through a break; id then holds the first id whose lookup returned null, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
