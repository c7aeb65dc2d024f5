package com.fenretia.wallet.moneytransfer.ui.referral;

/**
 * The base activity casts yM() to this type before calling inject.
 */
public interface ReferralInjector {
    void inject(MoneyTransferReferralActivity activity);
}
