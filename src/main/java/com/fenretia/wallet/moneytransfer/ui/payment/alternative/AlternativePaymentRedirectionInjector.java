package com.fenretia.wallet.moneytransfer.ui.payment.alternative;

/**
 * Whatever generatedComponent() returns must implement this, or the base class cast fails.
 */
public interface AlternativePaymentRedirectionInjector {
    void inject(MoneyTransferAlternativePaymentRedirectionActivity activity);
}
