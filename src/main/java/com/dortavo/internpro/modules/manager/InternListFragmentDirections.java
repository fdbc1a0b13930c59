/*
 * Offers two argument-free navigation actions out of a screen. Each static method returns a new
 * ActionOnlyNavDirections that carries only the action's resource ID, to be handed to the
 * Navigation library's navigate call.
 */
package com.dortavo.internpro.modules.manager;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

public class InternListFragmentDirections {
  private InternListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationInternToProfile() {
    return new ActionOnlyNavDirections(R.id.action_navigation_intern_to_profile);
  }

  @NonNull
  public static NavDirections actionNavigationInternToAddInternFragment3() {
    return new ActionOnlyNavDirections(R.id.action_navigation_intern_to_addInternFragment3);
  }
}
