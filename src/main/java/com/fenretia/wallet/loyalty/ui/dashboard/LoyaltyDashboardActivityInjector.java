package com.fenretia.wallet.loyalty.ui.dashboard;

import androidx.annotation.NonNull;

/**
 * Injects a {@link LoyaltyDashboardContainerActivity}.
 */
public interface LoyaltyDashboardActivityInjector {
    /**
     * InjectableLoyaltyDashboardActivity casts the object from generatedComponent() to this type.
     */
    void injectDashboardContainer(@NonNull LoyaltyDashboardContainerActivity injectableFragment);
}
