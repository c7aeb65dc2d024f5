/*
 * One-method contract that the fragment's component is cast to, so that it can inject a
 * PrepaidCardDashboardFragment.
 */
package app.prepaid.di;

import com.fenretia.wallet.prepaid.ui.dashboard.PrepaidCardDashboardFragment;

public interface PrepaidCardDashboardInjector {
    void injectPrepaidCardDashboardFragment(PrepaidCardDashboardFragment fragment);
}
