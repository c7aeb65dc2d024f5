/*
 * Contract the activity component implements to inject a PepInfoActivity instance.
 */
package com.fenretia.wallet.risk.ui.pep;

public interface PepInfoActivityInjector {
  void inject(PepInfoActivity activity);
}
