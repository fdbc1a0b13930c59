/*
 * Offers the single navigation action out of this expense screen, as a fixed action id with no
 * arguments, for use with a NavController.
 */
package com.dortavo.internpro.modules.intern.ui.expense;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

@SuppressWarnings("UnnecessaryInterfaceModifier")
public class AddEditExpenseFragmentDirections {
  /**
   * Private constructor: only the static factory is used.
   */
  private AddEditExpenseFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddConveyanceFragmentToListOfInternConveyanceFragment(
      ) {
    // Each call returns a new object whose argument bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_addConveyanceFragment_to_listOfInternConveyanceFragment);
  }
}
