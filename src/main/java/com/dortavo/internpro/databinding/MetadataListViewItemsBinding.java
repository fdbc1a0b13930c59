/*
 * Wraps the metadata_list_view_items layout, caching its ConstraintLayout root and four children:
 * clMetaDataNameList, cvInitialNameLetter, tvInitialNameLetter and tvListDataName. Inflation and
 * binding are split, so either inflate overload creates the views and bind does every lookup. Bind
 * resolves the four ids one after another and builds the instance only once all are found.
 * Otherwise it reports the first id that failed as a NullPointerException, so a caller never sees
 * a partly filled binding.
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
import com.dortavo.internpro.R;

public final class MetadataListViewItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by its own id, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMetaDataNameList;

  @NonNull
  public final MaterialCardView cvInitialNameLetter;

  @NonNull
  public final AppCompatTextView tvInitialNameLetter;

  @NonNull
  public final AppCompatTextView tvListDataName;

  private MetadataListViewItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMetaDataNameList,
      @NonNull MaterialCardView cvInitialNameLetter,
      @NonNull AppCompatTextView tvInitialNameLetter,
      @NonNull AppCompatTextView tvListDataName) {
    this.rootView = rootView;
    this.clMetaDataNameList = clMetaDataNameList;
    this.cvInitialNameLetter = cvInitialNameLetter;
    this.tvInitialNameLetter = tvInitialNameLetter;
    this.tvListDataName = tvListDataName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetadataListViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, leaving the root unattached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetadataListViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params while leaving the add step to
    // the explicit check below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.metadata_list_view_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetadataListViewItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before checking, so after a break id identifies exactly the view
    // that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.clMetaDataNameList;
      ConstraintLayout clMetaDataNameList = ViewBindings.findChildViewById(rootView, id);
      if (clMetaDataNameList == null) {
        // Example: if clMetaDataNameList exists but cvInitialNameLetter does not, the break
        // happens at the second check and the message names cvInitialNameLetter; the two text
        // views are never searched.
        break missingId;
      }

      id = R.id.cvInitialNameLetter;
      MaterialCardView cvInitialNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (cvInitialNameLetter == null) {
        break missingId;
      }

      id = R.id.tvInitialNameLetter;
      AppCompatTextView tvInitialNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialNameLetter == null) {
        break missingId;
      }

      id = R.id.tvListDataName;
      AppCompatTextView tvListDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvListDataName == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a wrong root type surfaces as
      // ClassCastException, not as a missing-id message.
      return new MetadataListViewItemsBinding((ConstraintLayout) rootView, clMetaDataNameList,
          cvInitialNameLetter, tvInitialNameLetter, tvListDataName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
