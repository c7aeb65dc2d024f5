/*
 * Contract the activity component implements to inject a RiskProviderErrorActivity instance.
 */
package com.fenretia.wallet.risk.ui.riskprovider;

public interface RiskProviderErrorActivityInjector {
  void inject(RiskProviderErrorActivity activity);
}
