package com.fenretia.wallet.belvolio.ui.info;

/**
 * The object returned by generatedComponent() is cast to this type before the info activity is injected.
 */
public interface AnalyticsInfoActivityInjector {
  void injectAnalyticsInfoActivity(AnalyticsInfoActivity analyticsInfoActivity);
}
