package com.fenretia.wallet.crypto.ui.exchange;

/**
 * Implemented by the object generatedComponent() returns; otherwise the cast in injectMembers throws.
 */
public interface ExchangeCalculatorActivityInjector {
    void injectExchangeCalculatorActivity(ExchangeCalculatorActivity exchangeCalculatorActivity);
}
