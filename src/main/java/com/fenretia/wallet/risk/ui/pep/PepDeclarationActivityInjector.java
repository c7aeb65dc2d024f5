/*
 * Contract the activity component implements to inject a PepDeclarationActivity instance.
 */
package com.fenretia.wallet.risk.ui.pep;

public interface PepDeclarationActivityInjector {
  void inject(PepDeclarationActivity activity);
}
