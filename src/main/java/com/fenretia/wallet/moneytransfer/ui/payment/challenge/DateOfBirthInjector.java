package com.fenretia.wallet.moneytransfer.ui.payment.challenge;

/**
 * The base activity casts generatedComponent() to this type before calling inject.
 */
public interface DateOfBirthInjector {
    void inject(MoneyTransferDateOfBirthActivity activity);
}
