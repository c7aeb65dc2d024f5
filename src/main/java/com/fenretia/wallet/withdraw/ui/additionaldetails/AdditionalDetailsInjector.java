package com.fenretia.wallet.withdraw.ui.additionaldetails;

/**
 * AdditionalDetailsBaseActivity casts generatedComponent() to this, so that object must implement it.
 */
public interface AdditionalDetailsInjector {
    void inject(AdditionalDetailsActivity additionalDetailsActivity);
}
