package com.fenretia.wallet.moneytransfer.ui.payment.status;

/**
 * The base activity casts generatedComponent() to this type before calling inject.
 */
public interface StatusInjector {
    void inject(MoneyTransferStatusActivity activity);
}
