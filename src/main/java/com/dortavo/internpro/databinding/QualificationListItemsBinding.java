/*
 * Binds the qualification_list_items layout, whose root is a CardView, to typed fields for
 * ivEditQualification, tvPassingYear, tvSchoolName and tvStream. Inflate builds the view tree and
 * passes the root to bind, which looks up each child by id in that order. Bind calls the private
 * constructor only once all four are found. Otherwise it throws a NullPointerException naming the
 * first missing id, so a returned binding holds no null fields.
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

public final class QualificationListItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEditQualification;

  @NonNull
  public final TextView tvPassingYear;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStream;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private QualificationListItemsBinding(@NonNull CardView rootView,
      @NonNull ImageView ivEditQualification, @NonNull TextView tvPassingYear,
      @NonNull TextView tvSchoolName, @NonNull TextView tvStream) {
    this.rootView = rootView;
    this.ivEditQualification = ivEditQualification;
    this.tvPassingYear = tvPassingYear;
    this.tvSchoolName = tvSchoolName;
    this.tvStream = tvStream;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the CardView root unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params at this stage; the later addView attaches
    // it and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.qualification_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationListItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ivEditQualification, tvPassingYear, tvSchoolName, tvStream; a break keeps id
    // at the first one not found.
    missingId: {
      id = R.id.ivEditQualification;
      ImageView ivEditQualification = ViewBindings.findChildViewById(rootView, id);
      if (ivEditQualification == null) {
        break missingId;
      }

      id = R.id.tvPassingYear;
      TextView tvPassingYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingYear == null) {
        // Example: if tvPassingYear and tvStream are both absent, the second check breaks first,
        // so the message names tvPassingYear and tvStream is never looked up.
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvStream;
      TextView tvStream = ViewBindings.findChildViewById(rootView, id);
      if (tvStream == null) {
        break missingId;
      }

      // The CardView cast happens only after the four lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new QualificationListItemsBinding((CardView) rootView, ivEditQualification,
          tvPassingYear, tvSchoolName, tvStream);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
