package com.fenretia.wallet.belvolio.ui.legaldisclaimer;

/**
 * The object returned by generatedComponent() is cast to this type before the disclaimer activity is injected.
 */
public interface LegalDisclaimerActivityInjector {
  void injectLegalDisclaimerActivity(LegalDisclaimerActivity legalDisclaimerActivity);
}
