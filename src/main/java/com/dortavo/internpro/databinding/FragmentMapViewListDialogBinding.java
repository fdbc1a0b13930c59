/*
 * Binds the map-view list dialog layout to typed fields: a cancel card, a floating navigate
 * button, a circular progress indicator and four AppCompat text views. The inflate overloads build
 * R.layout.fragment_map_view_list_dialog and pass its root to bind. bind checks the seven children
 * in field order and only then calls the private constructor. A missing child stops the checks and
 * raises a NullPointerException naming its id, so no partially filled binding is returned.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dortavo.internpro.R;

public final class FragmentMapViewListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final FloatingActionButton fbNavigate;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvMapView;

  @NonNull
  public final AppCompatTextView tvSummary;

  /**
   * Takes the root and the seven views in the order bind finds them; every field is final and set
   * once here.
   */
  private FragmentMapViewListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCancel, @NonNull FloatingActionButton fbNavigate,
      @NonNull CircularProgressIndicator progressBar, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvMapView,
      @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.fbNavigate = fbNavigate;
    this.progressBar = progressBar;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvMapView = tvMapView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapViewListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapViewListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root rather than the parent.
    // This way bind always receives the view it expects, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_map_view_list_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapViewListDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one appears
      // in the error. For example, with cvCancel and tvSummary both absent, only cvCancel is
      // named.
      id = R.id.cvCancel;
      MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.fbNavigate;
      FloatingActionButton fbNavigate = ViewBindings.findChildViewById(rootView, id);
      if (fbNavigate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMapView;
      AppCompatTextView tvMapView = ViewBindings.findChildViewById(rootView, id);
      if (tvMapView == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the cast requires the root view itself to be a
      // ConstraintLayout.
      return new FragmentMapViewListDialogBinding((ConstraintLayout) rootView, cvCancel, fbNavigate,
          progressBar, tvDistance, tvDuration, tvMapView, tvSummary);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
