package com.fenretia.wallet.crypto.ui.breakdown.exchangerate;

/**
 * Exchange rate breakdown injector
 */
public interface CryptoExchangeRateBreakdownInjector {

    /**
     * Inject class
     *
     * @param instance - activity where to inject instance
     */
    void inject(CryptoExchangeRateBreakdownActivity instance);

}
