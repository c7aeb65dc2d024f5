/*
 * Contract the generated component must implement; the base fragment casts to it to inject.
 */
package app.di.litepromocalendar;

import com.fenretia.wallet.rentanex.ui.widget.litedashboard.LiteDashboardRentaNexFragment;

public interface LiteDashboardPromoInjector {
    void injectFragment(LiteDashboardRentaNexFragment fragment);
}
