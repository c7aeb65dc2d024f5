package com.fenretia.wallet.crypto.ui.exchange;

/**
 * The object generatedComponent() returns must implement this; the base activity casts to it.
 */
public interface ExchangeChartActivityInjector {
    void injectExchangeChartActivity(ExchangeChartActivity exchangeChartActivity);
}
