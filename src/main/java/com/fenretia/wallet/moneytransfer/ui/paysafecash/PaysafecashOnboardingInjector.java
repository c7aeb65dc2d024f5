package com.fenretia.wallet.moneytransfer.ui.paysafecash;

/**
 * The base activity casts generatedComponent() to this type before calling inject.
 */
public interface PaysafecashOnboardingInjector {
    void inject(MoneyTransferPaysafecashOnboardingActivity activity);
}
