/*
 * Contract the activity component implements to inject a KycSdkBridgeActivity instance.
 */
package com.fenretia.wallet.risk.ui.kyc3000;

public interface KycActivityInjector {
  void inject(KycSdkBridgeActivity activity);
}
