package com.fenretia.wallet.loyalty.ui.rewards;

/**
 * Implemented by the object generatedComponent() returns; called once per activity instance.
 */
public interface RewardsEnrollmentInjector {
    void injectRewardsEnrollmentActivity(LoyaltyEnrollmentWithRewardsActivity activity);
}
