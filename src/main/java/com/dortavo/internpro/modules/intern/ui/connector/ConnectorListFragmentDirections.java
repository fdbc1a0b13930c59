/*
 * Offers the one navigation action from the connector list to adding a connector, as a fixed
 * action id with no arguments.
 */
package com.dortavo.internpro.modules.intern.ui.connector;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

@SuppressWarnings("UnnecessaryInterfaceModifier")
public class ConnectorListFragmentDirections {
  private ConnectorListFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromConnectorListToAddConnector() {
    // Each call returns a new object carrying an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.fromConnectorListToAddConnector);
  }
}
