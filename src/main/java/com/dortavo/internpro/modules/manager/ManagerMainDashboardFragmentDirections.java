/*
 * Collects the six argument-free navigation actions that start from one dashboard screen. Each
 * static method returns a fresh ActionOnlyNavDirections holding a single action resource ID and an
 * empty arguments Bundle, so the methods differ only in the ID handed to the navigator. The class
 * keeps no state, and every call makes a new object.
 */
package com.dortavo.internpro.modules.manager;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

public class ManagerMainDashboardFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private ManagerMainDashboardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionManagerDashboardFragment2ToInternListFragment2() {
    return new ActionOnlyNavDirections(R.id.action_managerDashboardFragment2_to_internListFragment2);
  }

  @NonNull
  public static NavDirections actionManagerDashboardFragment2ToRaiseExpenseNavigation() {
    return new ActionOnlyNavDirections(R.id.action_managerDashboardFragment2_to_raise_expense_navigation);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToInternLeadFragment2() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_internLeadFragment2);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToConnectorListFragment2() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_connectorListFragment2);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToVisitMainNavigation2() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_visit_main_navigation2);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToNotificationListFragment2() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_notificationListFragment2);
  }
}
