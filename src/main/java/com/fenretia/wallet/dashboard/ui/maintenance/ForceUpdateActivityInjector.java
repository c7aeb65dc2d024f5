package com.fenretia.wallet.dashboard.ui.maintenance;

/**
 * HiltForceUpdateActivity.inject() casts the generatedComponent() result to this type.
 */
public interface ForceUpdateActivityInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
