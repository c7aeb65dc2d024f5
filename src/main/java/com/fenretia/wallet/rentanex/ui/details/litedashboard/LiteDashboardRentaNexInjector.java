package com.fenretia.wallet.rentanex.ui.details.litedashboard;

/**
 * Implemented by the object returned from generatedComponent(); fills LiteDashboardRentaNexDetailsActivity
 * fields.
 */
public interface LiteDashboardRentaNexInjector {
    void inject(LiteDashboardRentaNexDetailsActivity activity);
}
