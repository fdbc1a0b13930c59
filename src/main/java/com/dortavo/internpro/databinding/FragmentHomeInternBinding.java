/*
 * Wraps the views of the fragment_home_intern layout in one object of typed, final references.
 * Either inflate overload builds the tree and hands its root to bind. bind looks up thirty-one
 * child ids in a fixed order. It then either passes every found view to the private constructor or
 * throws a NullPointerException naming the first id that was not found. Callers reach the views
 * through the public fields and the top-level ConstraintLayout through getRoot, with no further
 * lookups.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * The constructor is private, so an instance exists only after bind has found every required view;
 * a binding is never partly filled.
 */
public final class FragmentHomeInternBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the given root to that class;
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeNotificationCount;

  @NonNull
  public final LinearLayout cardConnector;

  @NonNull
  public final LinearLayout cardExpenses;

  @NonNull
  public final LinearLayout cardLead;

  /**
   * Unlike the other card fields this is an AppCompatButton, so the view carrying the cardLearn id
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final AppCompatButton cardLearn;

  @NonNull
  public final LinearLayout cardVisit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final RelativeLayout notificationParentContainer;

  /**
   * Declared as plain View, like view through view5, so any view class with this id satisfies the
   * lookup; only its absence makes bind fail.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvApprovedExpense;

  @NonNull
  public final TextView tvConnectorProgress;

  @NonNull
  public final TextView tvInterName;

  @NonNull
  public final TextView tvLeadProgress;

  @NonNull
  public final TextView tvLearningProgress;

  @NonNull
  public final TextView tvPendingExpense;

  @NonNull
  public final TextView tvRejectedExpense;

  @NonNull
  public final TextView tvTotalVisits;

  @NonNull
  public final TextView tvVisitCompleted;

  @NonNull
  public final TextView tvVisitPending;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The arguments are positional and several share a type, such as the eleven TextView parameters.
   * Swapping two of them in the call from bind would still compile yet point fields at the wrong
   * views. No argument is null, because bind calls this only after every lookup has succeeded.
   */
  private FragmentHomeInternBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeNotificationCount, @NonNull LinearLayout cardConnector,
      @NonNull LinearLayout cardExpenses, @NonNull LinearLayout cardLead,
      @NonNull AppCompatButton cardLearn, @NonNull LinearLayout cardVisit,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView imageView11,
      @NonNull ImageView imageView16, @NonNull ImageView notificationIcon,
      @NonNull RelativeLayout notificationParentContainer, @NonNull View shadow,
      @NonNull TextView tvApprovedExpense, @NonNull TextView tvConnectorProgress,
      @NonNull TextView tvInterName, @NonNull TextView tvLeadProgress,
      @NonNull TextView tvLearningProgress, @NonNull TextView tvPendingExpense,
      @NonNull TextView tvRejectedExpense, @NonNull TextView tvTotalVisits,
      @NonNull TextView tvVisitCompleted, @NonNull TextView tvVisitPending, @NonNull View view,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.badgeNotificationCount = badgeNotificationCount;
    this.cardConnector = cardConnector;
    this.cardExpenses = cardExpenses;
    this.cardLead = cardLead;
    this.cardLearn = cardLearn;
    this.cardVisit = cardVisit;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.imageView11 = imageView11;
    this.imageView16 = imageView16;
    this.notificationIcon = notificationIcon;
    this.notificationParentContainer = notificationParentContainer;
    this.shadow = shadow;
    this.tvApprovedExpense = tvApprovedExpense;
    this.tvConnectorProgress = tvConnectorProgress;
    this.tvInterName = tvInterName;
    this.tvLeadProgress = tvLeadProgress;
    this.tvLearningProgress = tvLearningProgress;
    this.tvPendingExpense = tvPendingExpense;
    this.tvRejectedExpense = tvRejectedExpense;
    this.tvTotalVisits = tvTotalVisits;
    this.tvVisitCompleted = tvVisitCompleted;
    this.tvVisitPending = tvVisitPending;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, cast to ConstraintLayout, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentHomeInternBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies layout
    // parameters for the root. Attaching here instead would make inflate return the parent, and
    // bind would then search from the wrong view and cast it.
    View root = inflater.inflate(R.layout.fragment_home_intern, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached on the line above stays in the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by inflate. The root must be a ConstraintLayout,
   * and that cast is applied only after all thirty-one lookups succeed. So a wrong root type with
   * every id present ends in ClassCastException, not the missing-view message.
   */
  @NonNull
  public static FragmentHomeInternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, which lets the code after the block name the failure
    // without tracking it separately.
    missingId: {
      // This id and notification_icon are written in snake case while their fields use camel case,
      // so searching the layout for a field name does not find its id.
      id = R.id.badge_notification_count;
      // findChildViewById returns null when the id is not found under rootView. Its result is cast
      // to the declared local type, so a view that has this id but another class throws
      // ClassCastException here instead of taking the missing-view path.
      TextView badgeNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotificationCount == null) {
        break missingId;
      }

      id = R.id.cardConnector;
      LinearLayout cardConnector = ViewBindings.findChildViewById(rootView, id);
      if (cardConnector == null) {
        break missingId;
      }

      id = R.id.cardExpenses;
      LinearLayout cardExpenses = ViewBindings.findChildViewById(rootView, id);
      if (cardExpenses == null) {
        break missingId;
      }

      id = R.id.cardLead;
      LinearLayout cardLead = ViewBindings.findChildViewById(rootView, id);
      if (cardLead == null) {
        break missingId;
      }

      id = R.id.cardLearn;
      // For example, if the layout gave cardLearn to a LinearLayout, this assignment would fail
      // with ClassCastException, although the neighbouring LinearLayout lookups accept that class.
      AppCompatButton cardLearn = ViewBindings.findChildViewById(rootView, id);
      if (cardLearn == null) {
        break missingId;
      }

      id = R.id.cardVisit;
      LinearLayout cardVisit = ViewBindings.findChildViewById(rootView, id);
      if (cardVisit == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationParentContainer;
      RelativeLayout notificationParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationParentContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvApprovedExpense;
      TextView tvApprovedExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedExpense == null) {
        break missingId;
      }

      id = R.id.tvConnectorProgress;
      TextView tvConnectorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorProgress == null) {
        break missingId;
      }

      id = R.id.tvInterName;
      TextView tvInterName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterName == null) {
        break missingId;
      }

      id = R.id.tvLeadProgress;
      TextView tvLeadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadProgress == null) {
        break missingId;
      }

      id = R.id.tvLearningProgress;
      TextView tvLearningProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningProgress == null) {
        break missingId;
      }

      id = R.id.tvPendingExpense;
      TextView tvPendingExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingExpense == null) {
        break missingId;
      }

      id = R.id.tvRejectedExpense;
      TextView tvRejectedExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedExpense == null) {
        break missingId;
      }

      id = R.id.tvTotalVisits;
      TextView tvTotalVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisits == null) {
        break missingId;
      }

      id = R.id.tvVisitCompleted;
      TextView tvVisitCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCompleted == null) {
        break missingId;
      }

      id = R.id.tvVisitPending;
      TextView tvVisitPending = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPending == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view; the root cast to ConstraintLayout
      // happens here, last.
      return new FragmentHomeInternBinding((ConstraintLayout) rootView, badgeNotificationCount,
          cardConnector, cardExpenses, cardLead, cardLearn, cardVisit, constraintLayout,
          constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout5, imageView11,
          imageView16, notificationIcon, notificationParentContainer, shadow, tvApprovedExpense,
          tvConnectorProgress, tvInterName, tvLeadProgress, tvLearningProgress, tvPendingExpense,
          tvRejectedExpense, tvTotalVisits, tvVisitCompleted, tvVisitPending, view, view2, view3,
          view4, view5);
    }
    // Reached only through a break, so id holds the first lookup that failed. getResourceName
    // gives the "package:id/name" form, e.g. "com.dortavo.internpro:id/cardLead" when
    // cardLead is absent. If several views are missing, only the earliest in the order above is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
