/*
 * Contract the activity component implements to inject a UsTaxReportsActivity instance.
 */
package com.fenretia.wallet.risk.ui.taxreports;

public interface UsTaxReportsActivityInjector {
  void inject(UsTaxReportsActivity activity);
}
