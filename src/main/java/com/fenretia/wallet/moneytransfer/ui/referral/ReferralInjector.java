package com.fenretia.wallet.moneytransfer.ui.referral;

/**
 * The base activity casts generatedComponent() to this type before calling inject.
 */
public interface ReferralInjector {
    void inject(MoneyTransferReferralActivity activity);
}
