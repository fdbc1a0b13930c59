/*
 * Gives the one argument-free navigation action out of a screen, returned as
 * ActionOnlyNavDirections holding only its action resource ID and an empty arguments Bundle.
 */
package com.dortavo.internpro.modules.manager;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

public class InternAddPreviewFragmentDirections {
  private InternAddPreviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInternAddPreviewFragmentToAddInternFragment3() {
    return new ActionOnlyNavDirections(R.id.action_internAddPreviewFragment_to_addInternFragment3);
  }
}
