package com.fenretia.wallet.loyalty.ui.redeem.success;

/**
 * Implemented by the object generatedComponent() returns; called once per activity instance.
 */
public interface RedeemSuccessInjector {
    void injectRedeemSuccessActivity(LoyaltyRedeemSuccessActivity activity);
}
