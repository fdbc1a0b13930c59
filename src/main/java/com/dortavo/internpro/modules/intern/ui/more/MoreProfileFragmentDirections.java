/*
 * Static factories give a NavController one of two fixed actions that leave the more screen, each
 * wrapped in an ActionOnlyNavDirections, so the destination receives no arguments.
 */
package com.dortavo.internpro.modules.intern.ui.more;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

public class MoreProfileFragmentDirections {
    /**
     * Private so the class serves only as a holder of its static factories.
     */
    private MoreProfileFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionNavigationMoreToProfile() {
        return new ActionOnlyNavDirections(R.id.action_navigation_more_to_profile);
    }

    @NonNull
    public static NavDirections actionNavigationMoreToRaiseConveyanceNavigation() {
        return new ActionOnlyNavDirections(R.id.action_navigation_more_to_raise_conveyance_navigation);
    }
}
