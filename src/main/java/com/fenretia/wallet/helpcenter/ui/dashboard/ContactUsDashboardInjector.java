package com.fenretia.wallet.helpcenter.ui.dashboard;

/**
 * ContactUsDashboardBaseActivity casts the object from generatedComponent to this type before injecting.
 */
public interface ContactUsDashboardInjector {
  void injectContactUsDashboardActivity(ContactUsDashboardActivity contactUsDashboardActivity);
}
