package com.fenretia.wallet.rentanex.ui.details.dashboard;

/**
 * Implemented by the object returned from generatedComponent(); fills DashboardRentaNexDetailsActivity
 * fields.
 */
public interface DashboardRentaNexInjector {
    void inject(DashboardRentaNexDetailsActivity activity);
}
