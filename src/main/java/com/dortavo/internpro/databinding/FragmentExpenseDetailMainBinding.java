/*
 * Binds the expense-detail layout to an object exposing twenty-one views plus the root
 * ConstraintLayout: approve and reject buttons, a bill image, a progress bar, a scroll view, two
 * nested ConstraintLayouts, five LinearLayout rows and nine TextViews. The inflate overloads build
 * the tree from the layout resource and pass its root to bind. bind resolves each view by id in a
 * fixed order and calls the constructor only when all twenty-one are present. The first absent
 * view aborts the search and becomes a NullPointerException naming its id, so every public field
 * of a returned binding refers to a found view.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * Fields are public and final, so callers read views directly; nothing here changes what the views
 * show, leaving all of that to the code that holds the binding.
 */
public final class FragmentExpenseDetailMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button approvedButton;

  @NonNull
  public final ImageView billImage;

  /**
   * constraintLayout is found by its own id, while the root is held only in the private rootView
   * field; code that needs the root must use getRoot, not this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llExpenseStatus;

  @NonNull
  public final LinearLayout llRaised;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final Button rejectedButton;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvConnector;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLead;

  @NonNull
  public final TextView tvRaised;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRemark;

  /**
   * Parameter order must match the call in bind exactly. Many adjacent parameters share a type,
   * such as the five LinearLayouts and nine TextViews, so a reordering would still compile but put
   * views in the wrong fields.
   */
  private FragmentExpenseDetailMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button approvedButton, @NonNull ImageView billImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llExpenseStatus, @NonNull LinearLayout llRaised,
      @NonNull LinearLayout llRejectReason, @NonNull LinearLayout llRemark,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar pbLoader,
      @NonNull Button rejectedButton, @NonNull ScrollView scrollView4, @NonNull TextView tvAmount,
      @NonNull TextView tvArticle, @NonNull TextView tvConnector, @NonNull TextView tvDate,
      @NonNull TextView tvGuide, @NonNull TextView tvLead, @NonNull TextView tvRaised,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.approvedButton = approvedButton;
    this.billImage = billImage;
    this.constraintLayout = constraintLayout;
    this.llAmount = llAmount;
    this.llExpenseStatus = llExpenseStatus;
    this.llRaised = llRaised;
    this.llRejectReason = llRejectReason;
    this.llRemark = llRemark;
    this.mainLayout = mainLayout;
    this.pbLoader = pbLoader;
    this.rejectedButton = rejectedButton;
    this.scrollView4 = scrollView4;
    this.tvAmount = tvAmount;
    this.tvArticle = tvArticle;
    this.tvConnector = tvConnector;
    this.tvDate = tvDate;
    this.tvGuide = tvGuide;
    this.tvLead = tvLead;
    this.tvRaised = tvRaised;
    this.tvRejectReason = tvRejectReason;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root gets no container layout params, and
    // the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and any attaching is done
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_expense_detail_main, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseDetailMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the twenty-one steps sets id before its lookup, and a null result breaks out with id
    // still naming that view. Order decides what is reported: if llRaised and tvRemark were both
    // missing, llRaised is checked earlier and is the only id named.
    missingId: {
      id = R.id.approvedButton;
      Button approvedButton = ViewBindings.findChildViewById(rootView, id);
      if (approvedButton == null) {
        break missingId;
      }

      id = R.id.billImage;
      ImageView billImage = ViewBindings.findChildViewById(rootView, id);
      if (billImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llExpenseStatus;
      LinearLayout llExpenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseStatus == null) {
        break missingId;
      }

      id = R.id.llRaised;
      LinearLayout llRaised = ViewBindings.findChildViewById(rootView, id);
      if (llRaised == null) {
        break missingId;
      }

      id = R.id.llRejectReason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rejectedButton;
      Button rejectedButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectedButton == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tvConnector;
      TextView tvConnector = ViewBindings.findChildViewById(rootView, id);
      if (tvConnector == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvLead;
      TextView tvLead = ViewBindings.findChildViewById(rootView, id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tvRaised;
      TextView tvRaised = ViewBindings.findChildViewById(rootView, id);
      if (tvRaised == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, even after every lookup
      // succeeds.
      return new FragmentExpenseDetailMainBinding((ConstraintLayout) rootView, approvedButton,
          billImage, constraintLayout, llAmount, llExpenseStatus, llRaised, llRejectReason,
          llRemark, mainLayout, pbLoader, rejectedButton, scrollView4, tvAmount, tvArticle,
          tvConnector, tvDate, tvGuide, tvLead, tvRaised, tvRejectReason, tvRemark);
    }
    // The name comes from the same Resources that holds the layout, for example
    // "com.dortavo.internpro:id/tvRemark".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so no binding is built. Only the first missing view is named, and
    // restoring it may expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
