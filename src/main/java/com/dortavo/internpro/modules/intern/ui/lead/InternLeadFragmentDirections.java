/*
 * Declares a single navigation action, with no arguments, from the lead list screen to the
 * add-lead screen.
 */
package com.dortavo.internpro.modules.intern.ui.lead;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

public class InternLeadFragmentDirections {
  private InternLeadFragmentDirections() {
  }

  public static NavDirections fromLeadListToAddLead() {
    return new ActionOnlyNavDirections(R.id.fromLeadListToAddLead);
  }
}
