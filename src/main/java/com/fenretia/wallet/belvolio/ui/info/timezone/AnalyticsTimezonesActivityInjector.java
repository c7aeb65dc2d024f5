package com.fenretia.wallet.belvolio.ui.info.timezone;

/**
 * The object returned by generatedComponent() is cast to this type before the timezones activity is injected.
 */
public interface AnalyticsTimezonesActivityInjector {
  void injectAnalyticsTimezonesActivity(AnalyticsTimezonesActivity analyticsTimezonesActivity);
}
