package com.fenretia.wallet.crypto.ui.exchange;

/**
 * The object returned by generatedComponent() must implement this, or injection throws on the cast.
 */
public interface ExchangePreviewActivityInjector {
    void injectExchangePreviewActivity(ExchangePreviewActivity exchangePreviewActivity);
}
