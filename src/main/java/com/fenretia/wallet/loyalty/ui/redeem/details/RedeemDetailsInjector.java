package com.fenretia.wallet.loyalty.ui.redeem.details;

/**
 * Implemented by the object generatedComponent() returns; called once per activity instance.
 */
public interface RedeemDetailsInjector {
    void injectRedeemDetailsActivity(LoyaltyRedeemDetailsActivity activity);
}
