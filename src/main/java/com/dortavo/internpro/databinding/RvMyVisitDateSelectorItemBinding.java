/*
 * Gives typed access to the rv_my_visit_date_selector_item layout, a ConstraintLayout root holding
 * a CardView and two text views for the day and the month. inflate creates the view tree without
 * attaching it unless asked, then bind locates the three children and builds the instance. Because
 * the constructor is private and reached only from bind, every instance has all three children
 * resolved.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

@SuppressWarnings("CanBeFinal")
public final class RvMyVisitDateSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDateContainer;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateMonth;

  private RvMyVisitDateSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDateContainer, @NonNull TextView tvDateDay,
      @NonNull TextView tvDateMonth) {
    this.rootView = rootView;
    this.cvDateContainer = cvDateContainer;
    this.tvDateDay = tvDateDay;
    this.tvDateMonth = tvDateMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyVisitDateSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyVisitDateSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. bind needs that root in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.rv_my_visit_date_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMyVisitDateSelectorItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // If cvDateContainer is found but tvDateDay is not, the block is left with id set to
    // tvDateDay, and tvDateMonth is never searched.
    missingId: {
      id = R.id.cvDateContainer;
      CardView cvDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvDateContainer == null) {
        break missingId;
      }

      id = R.id.tvDateDay;
      TextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tvDateMonth;
      TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      return new RvMyVisitDateSelectorItemBinding((ConstraintLayout) rootView, cvDateContainer,
          tvDateDay, tvDateMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
