/*
 * Binds the lead_list_item layout, rooted at a CardView, to typed fields. cvList is the root
 * itself, and the other six fields are found by id beneath it. The inflate overloads inflate the
 * layout and pass the root to bind, which either throws naming the first missing child or returns
 * a holder of the references.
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

public final class LeadListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it by a cast, not by a lookup.
   */
  @NonNull
  public final CardView cvList;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvInternName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this. Four TextView parameters sit side by side, so the argument order in bind
   * decides which label lands in which field.
   */
  private LeadListItemBinding(@NonNull CardView rootView, @NonNull CardView cvList,
      @NonNull ImageView imageView4, @NonNull TextView tvDate, @NonNull TextView tvEmailId,
      @NonNull TextView tvInternName, @NonNull TextView tvMobileNumber, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvList = cvList;
    this.imageView4 = imageView4;
    this.tvDate = tvDate;
    this.tvEmailId = tvEmailId;
    this.tvInternName = tvInternName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the CardView root is returned. attachToParent true
    // adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.lead_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before id is first set, but it cannot break out, so id is always assigned
      // by the time any break reaches the code below. A root that is not a CardView throws
      // ClassCastException here.
      CardView cvList = (CardView) rootView;

      id = R.id.imageView4;
      // The search covers the children under the CardView, not the CardView itself, which is why
      // cvList is taken by a cast.
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvInternName;
      TextView tvInternName = ViewBindings.findChildViewById(rootView, id);
      if (tvInternName == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LeadListItemBinding((CardView) rootView, cvList, imageView4, tvDate, tvEmailId,
          tvInternName, tvMobileNumber, tvName);
    }
    // For example, if tvMobileNumber is absent, the message ends with
    // com.dortavo.internpro:id/tvMobileNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to the inflate or bind caller, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
