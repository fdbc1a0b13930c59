/*
 * Gives typed access to the views of the my_visit_view_item layout: a ConstraintLayout root, two
 * inner ConstraintLayouts, two plain View dividers and four TextViews. Either inflate overload
 * creates the hierarchy and passes its root to bind, which finds all eight children by id in a
 * fixed order. Only after every lookup succeeds does bind call the private constructor. A missing
 * view stops the sequence and raises a NullPointerException naming that view's resource id, so no
 * instance ever holds a null field.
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

public final class MyVisitViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVisitDetailContainer;

  /**
   * Holds the child with id constraintLayout7, a ConstraintLayout distinct from both the root and
   * clVisitDetailContainer.
   */
  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Typed only as View, so code using dividerBottom or dividerTop can rely on nothing beyond base
   * View methods without a cast.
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
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitType;

  /**
   * Private, so bind is the single path that creates instances and it checks every argument first.
   */
  private MyVisitViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVisitDetailContainer,
      @NonNull ConstraintLayout constraintLayout7, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull TextView tvPointerLabel,
      @NonNull TextView tvVisitAddress, @NonNull TextView tvVisitTime,
      @NonNull TextView tvVisitType) {
    this.rootView = rootView;
    this.clVisitDetailContainer = clVisitDetailContainer;
    this.constraintLayout7 = constraintLayout7;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.tvPointerLabel = tvPointerLabel;
    this.tvVisitAddress = tvVisitAddress;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitType = tvVisitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVisitViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens in the next step
    // and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.my_visit_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVisitViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: clVisitDetailContainer, constraintLayout7, dividerBottom,
    // dividerTop, then the four text views; a break leaves id on the first one that was absent.
    missingId: {
      id = R.id.clVisitDetailContainer;
      ConstraintLayout clVisitDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVisitDetailContainer == null) {
        // Example: if both dividerTop and tvVisitTime are absent, the fourth check breaks first,
        // so the message names dividerTop and tvVisitTime is never searched.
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

      id = R.id.tvVisitTime;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // The root is cast only now, after all eight lookups; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new MyVisitViewItemBinding((ConstraintLayout) rootView, clVisitDetailContainer,
          constraintLayout7, dividerBottom, dividerTop, tvPointerLabel, tvVisitAddress, tvVisitTime,
          tvVisitType);
    }
    // Turns the numeric id left by the break into its resource name so the exception text
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
