package com.fenretia.wallet.loyalty.ui.dashboard;

import androidx.annotation.NonNull;

public interface LoyaltyDashboardFragmentInjector {
    /**
     * InjectableLoyaltyDashboardFragment casts the object from generatedComponent() to this type.
     */
    void injectLoyaltyDashboardFragment(@NonNull LoyaltyDashboardFragment injectableFragment);

}
