package com.fenretia.wallet.userprofile.ui.connectedappsandservices;

/**
 * Implemented by whatever generatedComponent() returns. injectMembers calls it at most once per activity.
 */
public interface ConnectedAppsAndServicesInjector {
  void inject(ConnectedAppsAndServicesActivity instance);
}
