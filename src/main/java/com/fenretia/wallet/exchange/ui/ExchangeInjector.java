package com.fenretia.wallet.exchange.ui;

/**
 * The base activity casts generatedComponent()'s result to this type, so the object must implement it.
 */
public interface ExchangeInjector {
    void inject(ExchangeActivity exchangeActivity);
}
