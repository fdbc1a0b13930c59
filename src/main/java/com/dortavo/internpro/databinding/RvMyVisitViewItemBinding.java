/*
 * Wraps the rv_my_visit_view_item layout, a ConstraintLayout root holding two nested
 * ConstraintLayouts, two plain View dividers and four text views. inflate builds the tree and
 * passes its root to bind. bind performs eight lookups in sequence, stops at the first child that
 * is absent and throws with that child's resource name. On success, the binding's eight public
 * fields and its root are all non-null and stay fixed for its lifetime.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

@SuppressWarnings("CanBeFinal")
public final class RvMyVisitViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVisitDetailContainer;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * This field is typed only as View, so any widget with this id satisfies the lookup, and callers
   * get View methods without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvPointerLabel;

  @NonNull
  public final TextView tvVisitAddress;

  @NonNull
  public final TextView tvVisitHeader;

  @NonNull
  public final TextView tvVisitTime;

  private RvMyVisitViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVisitDetailContainer,
      @NonNull ConstraintLayout constraintLayout7, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull TextView tvPointerLabel, @NonNull TextView tvVisitAddress,
      @NonNull TextView tvVisitHeader, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.clVisitDetailContainer = clVisitDetailContainer;
    this.constraintLayout7 = constraintLayout7;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.tvPointerLabel = tvPointerLabel;
    this.tvVisitAddress = tvVisitAddress;
    this.tvVisitHeader = tvVisitHeader;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Containers that attach children themselves need attachToParent false. Otherwise their own
    // addView fails, because the root already has a parent.
    View root = inflater.inflate(R.layout.rv_my_visit_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMyVisitViewItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each lookup depends only on rootView, so the order matters only for which id is reported. If
    // dividerTop and tvVisitTime are both missing, the message names dividerTop, since it is
    // checked fourth and tvVisitTime eighth.
    missingId: {
      id = R.id.clVisitDetailContainer;
      ConstraintLayout clVisitDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVisitDetailContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tvPointerLabel;
      TextView tvPointerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerLabel == null) {
        break missingId;
      }

      id = R.id.tvVisitAddress;
      TextView tvVisitAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitAddress == null) {
        break missingId;
      }

      id = R.id.tvVisitHeader;
      TextView tvVisitHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitHeader == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      return new RvMyVisitViewItemBinding((ConstraintLayout) rootView, clVisitDetailContainer,
          constraintLayout7, dividerBottom, dividerTop, tvPointerLabel, tvVisitAddress, tvVisitHeader,
          tvVisitTime);
    }
    // This line is reached only through a break, so id is always one of the eight ids above and is
    // never left unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
