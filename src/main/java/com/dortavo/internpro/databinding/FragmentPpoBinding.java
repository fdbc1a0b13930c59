/*
 * Gives typed access to the views of the fragment_ppo layout. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind looks up twelve child views by id and
 * stores them in public final fields next to the root. The constructor is private and only bind
 * calls it, once every lookup has succeeded, so a binding exists only when all twelve views were
 * found. Callers may also call bind directly on a tree they inflated themselves.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentPpoBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText actPpo;

  @NonNull
  public final TextInputEditText actPpoReason;

  @NonNull
  public final ConstraintLayout constraintLay;

  @NonNull
  public final LinearLayout emptyLay;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputEditText tieJoiningDate;

  @NonNull
  public final TextInputLayout tilJoiningDate;

  @NonNull
  public final TextInputLayout tilPpo;

  @NonNull
  public final TextInputLayout tilPpoReason;

  @NonNull
  public final TextInputLayout tilRemark;

  private FragmentPpoBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText actPpo,
      @NonNull TextInputEditText actPpoReason, @NonNull ConstraintLayout constraintLay,
      @NonNull LinearLayout emptyLay, @NonNull TextInputEditText etRemark,
      @NonNull MaterialButton submitBtn, @NonNull TextView textView,
      @NonNull TextInputEditText tieJoiningDate, @NonNull TextInputLayout tilJoiningDate,
      @NonNull TextInputLayout tilPpo, @NonNull TextInputLayout tilPpoReason,
      @NonNull TextInputLayout tilRemark) {
    this.rootView = rootView;
    this.actPpo = actPpo;
    this.actPpoReason = actPpoReason;
    this.constraintLay = constraintLay;
    this.emptyLay = emptyLay;
    this.etRemark = etRemark;
    this.submitBtn = submitBtn;
    this.textView = textView;
    this.tieJoiningDate = tieJoiningDate;
    this.tilJoiningDate = tilJoiningDate;
    this.tilPpo = tilPpo;
    this.tilPpoReason = tilPpoReason;
    this.tilRemark = tilRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPpoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters for the root
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent only supplies
    // layout parameters and inflate returns the layout root itself, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_ppo, parent, false);
    // Attaching is done by hand here, so a true flag with a null parent throws a
    // NullPointerException at addView; callers must pass a parent whenever they ask for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPpoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id in id first, and a failed lookup breaks out to the throw below
    // with that id still set. Example: if actPpo and actPpoReason are found but constraintLay is
    // absent, id equals R.id.constraintLay when the block exits, and the later lookups are never
    // tried.
    missingId: {
      id = R.id.actPpo;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      TextInputEditText actPpo = ViewBindings.findChildViewById(rootView, id);
      if (actPpo == null) {
        break missingId;
      }

      id = R.id.actPpoReason;
      TextInputEditText actPpoReason = ViewBindings.findChildViewById(rootView, id);
      if (actPpoReason == null) {
        break missingId;
      }

      id = R.id.constraintLay;
      ConstraintLayout constraintLay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLay == null) {
        break missingId;
      }

      id = R.id.emptyLay;
      LinearLayout emptyLay = ViewBindings.findChildViewById(rootView, id);
      if (emptyLay == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tieJoiningDate;
      TextInputEditText tieJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tieJoiningDate == null) {
        break missingId;
      }

      id = R.id.tilJoiningDate;
      TextInputLayout tilJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tilJoiningDate == null) {
        break missingId;
      }

      id = R.id.tilPpo;
      TextInputLayout tilPpo = ViewBindings.findChildViewById(rootView, id);
      if (tilPpo == null) {
        break missingId;
      }

      id = R.id.tilPpoReason;
      TextInputLayout tilPpoReason = ViewBindings.findChildViewById(rootView, id);
      if (tilPpoReason == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentPpoBinding((ConstraintLayout) rootView, actPpo, actPpoReason,
          constraintLay, emptyLay, etRemark, submitBtn, textView, tieJoiningDate, tilJoiningDate,
          tilPpo, tilPpoReason, tilRemark);
    }
    // Maps the numeric id back to its package:type/entry resource name, so the message names the
    // missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
