package com.fenretia.wallet.loyalty.ui.history.details;

/**
 * Implemented by the object generatedComponent() returns; called once per activity instance.
 */
public interface HistoryDetailsInjector {
    void injectHistoryDetailsActivity(LoyaltyHistoryItemDetailsActivity activity);
}
