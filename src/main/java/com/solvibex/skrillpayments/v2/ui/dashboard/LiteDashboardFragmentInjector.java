/*
 * Declares the single method the generated component uses to inject fields into a
 * LiteDashboardFragment.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard;

public interface LiteDashboardFragmentInjector {
  void injectLiteDashboardFragment(LiteDashboardFragment liteDashboardFragment);
}
