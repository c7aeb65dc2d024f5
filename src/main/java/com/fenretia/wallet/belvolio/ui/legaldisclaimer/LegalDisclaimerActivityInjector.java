package com.fenretia.wallet.belvolio.ui.legaldisclaimer;

/**
 * The object returned by yM() is cast to this type before the disclaimer activity is injected.
 */
public interface LegalDisclaimerActivityInjector {
  void injectLegalDisclaimerActivity(LegalDisclaimerActivity legalDisclaimerActivity);
}
