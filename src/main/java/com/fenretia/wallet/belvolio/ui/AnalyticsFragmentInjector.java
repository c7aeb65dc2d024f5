package com.fenretia.wallet.belvolio.ui;

/**
 * The object returned by generatedComponent() is cast to this type so AnalyticsFragmentBase can inject its
 * fragment.
 */
public interface AnalyticsFragmentInjector {
  void injectAnalyticsFragment(AnalyticsFragment analyticsFragment);
}
