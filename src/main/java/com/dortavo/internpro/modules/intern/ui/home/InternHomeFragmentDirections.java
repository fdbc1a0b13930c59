/*
 * Builds the navigation requests the home screen can fire: five plain actions that carry no data,
 * and two typed actions that carry a VisitDetail and a source string to the lead or connector
 * destination. Each typed action keeps its values in a private map, set first by the factory and
 * then changed through chained setters. When navigation runs, getActionId picks the action and
 * getArguments turns the map into a Bundle. Two actions are equal only when they hold the same
 * keys, the same values and the same action id.
 */
package com.dortavo.internpro.modules.intern.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class InternHomeFragmentDirections {
  private InternHomeFragmentDirections() {
  }

  /**
   * The arguments are stored as given, with no null check, even though the constructor and the
   * setters are marked non-null.
   */
  public static ActionNavigationHomeToNavigationLead actionNavigationHomeToNavigationLead(
      @Nullable VisitDetail visitDetail, @Nullable String source) {
    return new ActionNavigationHomeToNavigationLead(visitDetail, source);
  }

  public static ActionNavigationHomeToNavigationConnector actionNavigationHomeToNavigationConnector(
      @Nullable VisitDetail visitDetail, @Nullable String source) {
    return new ActionNavigationHomeToNavigationConnector(visitDetail, source);
  }

  /**
   * The plain actions below carry no arguments, so only their action resource id reaches the
   * navigator.
   */
  public static NavDirections actionNavigationHomeToLearnCategoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_learnCategoryFragment);
  }

  public static NavDirections actionNavigationHomeToMoreProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_moreProfileFragment2);
  }

  public static NavDirections actionNavigationHomeToVisitMainNavigation() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_visit_main_navigation);
  }

  public static NavDirections actionNavigationHomeToRaiseExpenseNavigation() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_raise_expense_navigation);
  }

  public static NavDirections actionNavigationHomeToNotificationListFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_notificationListFragment);
  }

  /**
   * A typed action toward the lead destination; its getters, setters and equals all read the one
   * arguments map.
   */
  public static class ActionNavigationHomeToNavigationLead implements NavDirections {
    /**
     * Holds only the keys "visitDetail" and "source". Whether a key is present and what value it
     * holds are tracked apart, and equals compares both.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is private, so instances come only from the static factory above.
     */
    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToNavigationLead(@NonNull VisitDetail visitDetail,
        @NonNull String source) {
      this.arguments.put("visitDetail", visitDetail);
      this.arguments.put("source", source);
    }

    /**
     * The setter returns this, so calls can chain, for example setSource(s).setVisitDetail(v),
     * before the action is handed to the navigator.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToNavigationLead setVisitDetail(@NonNull VisitDetail visitDetail) {
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToNavigationLead setSource(@NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changing the returned Bundle does not change this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // The test is on the declared class, not on the value, so the same branch is taken every
        // time for a given VisitDetail type. A null value always goes to putParcelable, so the key
        // is still written, with a null value.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
        } else {
          // Reached only when VisitDetail is neither Parcelable nor Serializable. It fails at
          // navigation time, not when the action is built.
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The source string goes into the Bundle unchanged, and a null value is stored as a null
      // string.
      if (arguments.containsKey("source")) {
        String                 source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact classes are compared, so a subclass instance is never equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationHomeToNavigationLead that = (ActionNavigationHomeToNavigationLead) object;
      // Presence is checked before value, so an action without a key and one that maps the key to
      // null are not equal.
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // This compares the fixed action id; two instances of the same class always pass this check.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual 31-multiplier hash. With both values null, the result goes 1, then 31, then
      // 961, and ends as 29791 plus the action id.
      int result = 1;
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToNavigationLead(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + ", source=" + getSource()
          + "}";
    }

    /**
     * The navigator uses this id to find the action declared in the navigation graph.
     */
    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_navigation_lead;
    }
  }

  /**
   * Same layout and rules as the lead action, but it targets the connector destination through its
   * own action id.
   */
  public static class ActionNavigationHomeToNavigationConnector implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToNavigationConnector(@NonNull VisitDetail visitDetail,
        @NonNull String source) {
      this.arguments.put("visitDetail", visitDetail);
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToNavigationConnector setVisitDetail(@NonNull VisitDetail visitDetail) {
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToNavigationConnector setSource(@NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // The same class-based choice between Parcelable and Serializable as in the lead action; a
        // null value is put as a Parcelable.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
        } else {
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("source")) {
        String                 source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationHomeToNavigationConnector that = (ActionNavigationHomeToNavigationConnector) object;
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToNavigationConnector(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + ", source=" + getSource()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_navigation_connector;
    }
  }
}
