/*
 * Declares the hook the Hilt component uses to inject EftPeldaRaActivity.
 */
package com.fenretia.wallet.plaid.ui.peldara;

public interface PeldaRaActivityInjector {
  void injectActivity(
      EftPeldaRaActivity activity);
}
