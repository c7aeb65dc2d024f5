package com.fenretia.wallet.crypto.ui.breakdown.fees;

/**
 * Fees breakdown injector
 */
public interface CryptoFeesBreakdownInjector {

    /**
     * Inject class
     *
     * @param instance - activity where to inject instance
     */
    void inject(CryptoFeesBreakdownActivity instance);

}
