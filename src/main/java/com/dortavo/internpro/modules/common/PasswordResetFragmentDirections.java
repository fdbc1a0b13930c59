/*
 * Supplies the navigation actions that leave the password reset screen. Each factory wraps a fixed
 * action id from R.id in an ActionOnlyNavDirections, which carries an empty argument bundle, for
 * passing to a NavController.
 */
package com.dortavo.internpro.modules.common;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

@SuppressWarnings("UnnecessaryInterfaceModifier")
public class PasswordResetFragmentDirections {
  /**
   * Private constructor: callers use only the static factories.
   */
  private PasswordResetFragmentDirections() {
  }

  @NonNull
  public static NavDirections passwordResetToManagerDashboard() {
    // Returns a new object on each call; none of these actions carries arguments.
    return new ActionOnlyNavDirections(R.id.passwordResetToManagerDashboard);
  }

  @NonNull
  public static NavDirections actionPasswordResetFragmentToInternMainActivity(
      ) {
    return new ActionOnlyNavDirections(R.id.action_PasswordResetFragment_to_internMainActivity);
  }

  @NonNull
  public static NavDirections actionPasswordResetFragmentToLoginFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_PasswordResetFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionPasswordResetFragmentToManagerMainActivity(
      ) {
    return new ActionOnlyNavDirections(R.id.action_PasswordResetFragment_to_managerMainActivity);
  }
}
