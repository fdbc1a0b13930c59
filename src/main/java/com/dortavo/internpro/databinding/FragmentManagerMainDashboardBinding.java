/*
 * Holds typed references to the views of the fragment_manager_main_dashboard layout, so callers
 * can reach each one without doing their own id lookups. An instance comes from inflate, which
 * inflates that layout and passes the root to bind, or from calling bind directly on a view tree
 * that is already inflated. bind looks up every required id under the root in a fixed order. It
 * then either hands all the found views to the private constructor or throws, naming the first id
 * it could not find. The finished object keeps the root and each view in final fields and never
 * reassigns them.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.dortavo.internpro.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. Every public field is final and is set once by the constructor. Because bind checks
 * each lookup for null before constructing, no field of a built instance is ever null.
 */
public final class FragmentManagerMainDashboardBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed only through getRoot; it is the same view object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LineChart fields come from the charting library imported above and are looked up by
   * the ids bChartConnector, bChartIntern and bChartLead.
   */
  @NonNull
  public final LineChart bChartConnector;

  @NonNull
  public final LineChart bChartIntern;

  @NonNull
  public final LineChart bChartLead;

  /**
   * bDaily and bMonthly are plain Buttons; their click handling, if any, is set up by whatever
   * code holds this binding.
   */
  @NonNull
  public final Button bDaily;

  @NonNull
  public final Button bMonthly;

  /**
   * Field names follow their ids in camel case. This one comes from the id
   * badge_notification_count, and notificationIcon likewise comes from notification_icon.
   */
  @NonNull
  public final TextView badgeNotificationCount;

  @NonNull
  public final LinearLayout btnExpensesReview;

  @NonNull
  public final ConstraintLayout cardConnector;

  /**
   * Typed as plain View while cardConnector and cardLead are ConstraintLayout. Code that needs
   * layout-specific methods on it must cast, and the type here must stay in step with the type
   * bind declares for this lookup.
   */
  @NonNull
  public final View cardIntern;

  @NonNull
  public final ConstraintLayout cardLead;

  /**
   * cardVisit is a LinearLayout even though the other card fields are a View or a
   * ConstraintLayout; go by the declared type, not the name.
   */
  @NonNull
  public final LinearLayout cardVisit;

  @NonNull
  public final LinearLayout chartLay;

  /**
   * Like every other field here, clNoAccess is required: a layout without this id makes bind throw
   * rather than leaving the field null.
   */
  @NonNull
  public final ConstraintLayout clNoAccess;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * MaterialCardView from the Material components library, kept as that type so card-specific
   * methods are available without a cast.
   */
  @NonNull
  public final MaterialCardView cvTabContainer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivChartConnector;

  @NonNull
  public final ImageView ivChartIntern;

  @NonNull
  public final ImageView ivChartLead;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final RelativeLayout notificationParentContainer;

  @NonNull
  public final ConstraintLayout secondaryCLayout;

  /**
   * Despite its name this is a TabLayout, not a button group, so callers work with it through the
   * TabLayout API.
   */
  @NonNull
  public final TabLayout statsAndChartButtonGroup;

  @NonNull
  public final LinearLayout statsLay;

  /**
   * MaterialButtonToggleGroup, which is the Material type for a set of toggle buttons, unlike
   * statsAndChartButtonGroup above.
   */
  @NonNull
  public final MaterialButtonToggleGroup tbStats;

  /**
   * Bound from the id text; the field name is taken from the id as it stands.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvApprovedExpense;

  @NonNull
  public final TextView tvConnectorCount;

  @NonNull
  public final TextView tvConnectorGuide;

  @NonNull
  public final TextView tvConnectorProgress;

  @NonNull
  public final TextView tvConnectorTotalCount;

  @NonNull
  public final TextView tvDateFilter;

  @NonNull
  public final TextView tvInternCount;

  @NonNull
  public final TextView tvInternGuide;

  @NonNull
  public final TextView tvInternProgress;

  @NonNull
  public final TextView tvInternTotalCount;

  @NonNull
  public final TextView tvLeadCount;

  @NonNull
  public final TextView tvLeadGuide;

  @NonNull
  public final TextView tvLeadProgress;

  @NonNull
  public final TextView tvLeadTotalCount;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvNoConnector;

  @NonNull
  public final TextView tvNoIntern;

  @NonNull
  public final TextView tvNoLead;

  @NonNull
  public final TextView tvPendingExpense;

  @NonNull
  public final TextView tvRejectedExpense;

  @NonNull
  public final TextView tvVisitCompleted;

  @NonNull
  public final TextView tvVisitPending;

  @NonNull
  public final TextView tvVisitTotal;

  /**
   * The three line views and view2 through view5 are bound as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View vConnectorLine;

  @NonNull
  public final View vInternLine;

  @NonNull
  public final View vLeadLine;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only way to create an instance, which is what guarantees the non-null
   * fields. Many parameters share a type, so if two of them were swapped here or at the call in
   * bind, it would still compile and would silently bind a field to the wrong view. Argument order
   * must match the order in bind's return statement.
   */
  private FragmentManagerMainDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart bChartConnector, @NonNull LineChart bChartIntern,
      @NonNull LineChart bChartLead, @NonNull Button bDaily, @NonNull Button bMonthly,
      @NonNull TextView badgeNotificationCount, @NonNull LinearLayout btnExpensesReview,
      @NonNull ConstraintLayout cardConnector, @NonNull View cardIntern,
      @NonNull ConstraintLayout cardLead, @NonNull LinearLayout cardVisit,
      @NonNull LinearLayout chartLay, @NonNull ConstraintLayout clNoAccess,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull MaterialCardView cvTabContainer, @NonNull ImageView imageView1,
      @NonNull ImageView imageView16, @NonNull ImageView imageView19, @NonNull ImageView imageView2,
      @NonNull ImageView imageView20, @NonNull ImageView ivChartConnector,
      @NonNull ImageView ivChartIntern, @NonNull ImageView ivChartLead,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull ImageView notificationIcon,
      @NonNull RelativeLayout notificationParentContainer,
      @NonNull ConstraintLayout secondaryCLayout, @NonNull TabLayout statsAndChartButtonGroup,
      @NonNull LinearLayout statsLay, @NonNull MaterialButtonToggleGroup tbStats,
      @NonNull TextView text, @NonNull TextView tvApprovedExpense, @NonNull TextView tvConnectorCount,
      @NonNull TextView tvConnectorGuide, @NonNull TextView tvConnectorProgress,
      @NonNull TextView tvConnectorTotalCount, @NonNull TextView tvDateFilter,
      @NonNull TextView tvInternCount, @NonNull TextView tvInternGuide,
      @NonNull TextView tvInternProgress, @NonNull TextView tvInternTotalCount,
      @NonNull TextView tvLeadCount, @NonNull TextView tvLeadGuide,
      @NonNull TextView tvLeadProgress, @NonNull TextView tvLeadTotalCount,
      @NonNull TextView tvManagerName, @NonNull TextView tvNoConnector,
      @NonNull TextView tvNoIntern, @NonNull TextView tvNoLead,
      @NonNull TextView tvPendingExpense, @NonNull TextView tvRejectedExpense,
      @NonNull TextView tvVisitCompleted, @NonNull TextView tvVisitPending,
      @NonNull TextView tvVisitTotal, @NonNull View vConnectorLine, @NonNull View vInternLine,
      @NonNull View vLeadLine, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    // Plain field assignments with no copying or checks; nullness was already settled by bind
    // before this runs.
    this.rootView = rootView;
    this.bChartConnector = bChartConnector;
    this.bChartIntern = bChartIntern;
    this.bChartLead = bChartLead;
    this.bDaily = bDaily;
    this.bMonthly = bMonthly;
    this.badgeNotificationCount = badgeNotificationCount;
    this.btnExpensesReview = btnExpensesReview;
    this.cardConnector = cardConnector;
    this.cardIntern = cardIntern;
    this.cardLead = cardLead;
    this.cardVisit = cardVisit;
    this.chartLay = chartLay;
    this.clNoAccess = clNoAccess;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.cvTabContainer = cvTabContainer;
    this.imageView1 = imageView1;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imageView20 = imageView20;
    this.ivChartConnector = ivChartConnector;
    this.ivChartIntern = ivChartIntern;
    this.ivChartLead = ivChartLead;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.notificationIcon = notificationIcon;
    this.notificationParentContainer = notificationParentContainer;
    this.secondaryCLayout = secondaryCLayout;
    this.statsAndChartButtonGroup = statsAndChartButtonGroup;
    this.statsLay = statsLay;
    this.tbStats = tbStats;
    this.text = text;
    this.tvApprovedExpense = tvApprovedExpense;
    this.tvConnectorCount = tvConnectorCount;
    this.tvConnectorGuide = tvConnectorGuide;
    this.tvConnectorProgress = tvConnectorProgress;
    this.tvConnectorTotalCount = tvConnectorTotalCount;
    this.tvDateFilter = tvDateFilter;
    this.tvInternCount = tvInternCount;
    this.tvInternGuide = tvInternGuide;
    this.tvInternProgress = tvInternProgress;
    this.tvInternTotalCount = tvInternTotalCount;
    this.tvLeadCount = tvLeadCount;
    this.tvLeadGuide = tvLeadGuide;
    this.tvLeadProgress = tvLeadProgress;
    this.tvLeadTotalCount = tvLeadTotalCount;
    this.tvManagerName = tvManagerName;
    this.tvNoConnector = tvNoConnector;
    this.tvNoIntern = tvNoIntern;
    this.tvNoLead = tvNoLead;
    this.tvPendingExpense = tvPendingExpense;
    this.tvRejectedExpense = tvRejectedExpense;
    this.tvVisitCompleted = tvVisitCompleted;
    this.tvVisitPending = tvVisitPending;
    this.tvVisitTotal = tvVisitTotal;
    this.vConnectorLine = vConnectorLine;
    this.vInternLine = vInternLine;
    this.vLeadLine = vLeadLine;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout. This is sound because bind
   * casts the root to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from any
   * container. Callers that need the parent's layout params should use the three-argument form.
   */
  @NonNull
  public static FragmentManagerMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes an optional parent. When attachToParent is true the parent must be non-null, because it
   * is used directly to add the inflated root.
   */
  @NonNull
  public static FragmentManagerMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attachment is
    // always false here. With true, LayoutInflater would return the parent instead of the inflated
    // root, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_manager_main_dashboard, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same missing-view checks apply whether the layout was
    // just inflated or inflated elsewhere.
    return bind(root);
  }

  /**
   * rootView must be the root of a hierarchy built from this layout. All lookups run before the
   * cast to ConstraintLayout. A view tree lacking one of these ids therefore fails with the
   * missing-id NullPointerException, and only a tree that has every id but a different root type
   * reaches the cast and throws ClassCastException.
   */
  @NonNull
  public static FragmentManagerMainDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // The labeled block has two exits. Success is only by the return at its end, and any failed
    // lookup breaks out to the error code below.
    missingId: {
      // id is updated before each lookup so that, after a break, it holds exactly the id that
      // failed. Example: if bChartConnector is found but bChartIntern is not, id is
      // R.id.bChartIntern when the block exits.
      id = R.id.bChartConnector;
      // findChildViewById is generic in its return type, so the assignment's declared type chooses
      // the view type. No cast is written here, and a view of an unexpected class would fail when
      // it is used.
      LineChart bChartConnector = ViewBindings.findChildViewById(rootView, id);
      if (bChartConnector == null) {
        break missingId;
      }

      id = R.id.bChartIntern;
      LineChart bChartIntern = ViewBindings.findChildViewById(rootView, id);
      if (bChartIntern == null) {
        break missingId;
      }

      id = R.id.bChartLead;
      LineChart bChartLead = ViewBindings.findChildViewById(rootView, id);
      if (bChartLead == null) {
        break missingId;
      }

      id = R.id.bDaily;
      Button bDaily = ViewBindings.findChildViewById(rootView, id);
      if (bDaily == null) {
        break missingId;
      }

      id = R.id.bMonthly;
      Button bMonthly = ViewBindings.findChildViewById(rootView, id);
      if (bMonthly == null) {
        break missingId;
      }

      id = R.id.badge_notification_count;
      TextView badgeNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotificationCount == null) {
        break missingId;
      }

      id = R.id.btnExpensesReview;
      LinearLayout btnExpensesReview = ViewBindings.findChildViewById(rootView, id);
      if (btnExpensesReview == null) {
        break missingId;
      }

      id = R.id.cardConnector;
      ConstraintLayout cardConnector = ViewBindings.findChildViewById(rootView, id);
      if (cardConnector == null) {
        break missingId;
      }

      id = R.id.cardIntern;
      // Declared as View to match the cardIntern field; changing the field type means changing
      // this local and the constructor parameter together.
      View cardIntern = ViewBindings.findChildViewById(rootView, id);
      if (cardIntern == null) {
        break missingId;
      }

      id = R.id.cardLead;
      ConstraintLayout cardLead = ViewBindings.findChildViewById(rootView, id);
      if (cardLead == null) {
        break missingId;
      }

      id = R.id.cardVisit;
      LinearLayout cardVisit = ViewBindings.findChildViewById(rootView, id);
      if (cardVisit == null) {
        break missingId;
      }

      id = R.id.chartLay;
      LinearLayout chartLay = ViewBindings.findChildViewById(rootView, id);
      if (chartLay == null) {
        break missingId;
      }

      id = R.id.clNoAccess;
      ConstraintLayout clNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (clNoAccess == null) {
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

      id = R.id.cvTabContainer;
      MaterialCardView cvTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTabContainer == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ivChartConnector;
      ImageView ivChartConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivChartConnector == null) {
        break missingId;
      }

      id = R.id.ivChartIntern;
      ImageView ivChartIntern = ViewBindings.findChildViewById(rootView, id);
      if (ivChartIntern == null) {
        break missingId;
      }

      id = R.id.ivChartLead;
      ImageView ivChartLead = ViewBindings.findChildViewById(rootView, id);
      if (ivChartLead == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // The id uses an underscore while the local and field use camel case, so searching the code
      // for the id name alone will not find the field.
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

      id = R.id.secondaryCLayout;
      ConstraintLayout secondaryCLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCLayout == null) {
        break missingId;
      }

      id = R.id.statsAndChartButtonGroup;
      // Bound as TabLayout, matching the field, even though the id name mentions a button group.
      TabLayout statsAndChartButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (statsAndChartButtonGroup == null) {
        break missingId;
      }

      id = R.id.statsLay;
      LinearLayout statsLay = ViewBindings.findChildViewById(rootView, id);
      if (statsLay == null) {
        break missingId;
      }

      id = R.id.tbStats;
      // If the layout changes this view to a different class, both the declared type here and the
      // field type must change, or using the view will fail at run time.
      MaterialButtonToggleGroup tbStats = ViewBindings.findChildViewById(rootView, id);
      if (tbStats == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvApprovedExpense;
      TextView tvApprovedExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedExpense == null) {
        break missingId;
      }

      id = R.id.tvConnectorCount;
      TextView tvConnectorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorCount == null) {
        break missingId;
      }

      id = R.id.tvConnectorGuide;
      TextView tvConnectorGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorGuide == null) {
        break missingId;
      }

      id = R.id.tvConnectorProgress;
      TextView tvConnectorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorProgress == null) {
        break missingId;
      }

      id = R.id.tvConnectorTotalCount;
      TextView tvConnectorTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorTotalCount == null) {
        break missingId;
      }

      id = R.id.tvDateFilter;
      TextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      id = R.id.tvInternCount;
      TextView tvInternCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInternCount == null) {
        break missingId;
      }

      id = R.id.tvInternGuide;
      TextView tvInternGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvInternGuide == null) {
        break missingId;
      }

      id = R.id.tvInternProgress;
      TextView tvInternProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInternProgress == null) {
        break missingId;
      }

      id = R.id.tvInternTotalCount;
      TextView tvInternTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInternTotalCount == null) {
        break missingId;
      }

      id = R.id.tvLeadCount;
      TextView tvLeadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadCount == null) {
        break missingId;
      }

      id = R.id.tvLeadGuide;
      TextView tvLeadGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadGuide == null) {
        break missingId;
      }

      id = R.id.tvLeadProgress;
      TextView tvLeadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadProgress == null) {
        break missingId;
      }

      id = R.id.tvLeadTotalCount;
      TextView tvLeadTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadTotalCount == null) {
        break missingId;
      }

      // Lookups continue in the same order as the fields; only the first missing id is ever
      // reported, so a layout missing several ids shows just one per attempt.
      id = R.id.tvManagerName;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tvNoConnector;
      TextView tvNoConnector = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnector == null) {
        break missingId;
      }

      id = R.id.tvNoIntern;
      TextView tvNoIntern = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIntern == null) {
        break missingId;
      }

      id = R.id.tvNoLead;
      TextView tvNoLead = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLead == null) {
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

      id = R.id.tvVisitTotal;
      TextView tvVisitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTotal == null) {
        break missingId;
      }

      id = R.id.vConnectorLine;
      View vConnectorLine = ViewBindings.findChildViewById(rootView, id);
      if (vConnectorLine == null) {
        break missingId;
      }

      id = R.id.vInternLine;
      View vInternLine = ViewBindings.findChildViewById(rootView, id);
      if (vInternLine == null) {
        break missingId;
      }

      id = R.id.vLeadLine;
      View vLeadLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeadLine == null) {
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

      // Last required lookup. Reaching the return below means every id in the list was found.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The positional argument list must follow the constructor's parameter order exactly. Since
      // most arguments share types such as TextView, a misordering here would not be caught by the
      // compiler.
      return new FragmentManagerMainDashboardBinding((ConstraintLayout) rootView, bChartConnector,
          bChartIntern, bChartLead, bDaily, bMonthly, badgeNotificationCount, btnExpensesReview,
          cardConnector, cardIntern, cardLead, cardVisit, chartLay, clNoAccess, constraintLayout,
          constraintLayout1, constraintLayout2, constraintLayout3, cvTabContainer, imageView1,
          imageView16, imageView19, imageView2, imageView20, ivChartConnector, ivChartIntern,
          ivChartLead, linearLayout3, linearLayout4, linearLayout5, linearLayout7, linearLayout8,
          notificationIcon, notificationParentContainer, secondaryCLayout, statsAndChartButtonGroup,
          statsLay, tbStats, text, tvApprovedExpense, tvConnectorCount, tvConnectorGuide,
          tvConnectorProgress, tvConnectorTotalCount, tvDateFilter, tvInternCount, tvInternGuide,
          tvInternProgress, tvInternTotalCount, tvLeadCount, tvLeadGuide, tvLeadProgress,
          tvLeadTotalCount, tvManagerName, tvNoConnector, tvNoIntern, tvNoLead, tvPendingExpense,
          tvRejectedExpense, tvVisitCompleted, tvVisitPending, tvVisitTotal, vConnectorLine,
          vInternLine, vLeadLine, view2, view3, view4, view5);
    }
    // Reached only through a break, when id holds the first id that was not found. getResourceName
    // turns the numeric id into its full resource name in package:type/entry form, which makes the
    // message readable. Example: if everything up to tvLeadGuide is found and tvLeadProgress is
    // missing, the name is the one for R.id.tvLeadProgress.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than a checked exception, so callers of bind and
    // inflate are not forced to handle it. A layout missing any required id fails here every time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
