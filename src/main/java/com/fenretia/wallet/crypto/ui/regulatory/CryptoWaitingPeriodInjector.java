/*
 * Declares one method that takes the CryptoWaitingPeriodFragment to be injected.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

public interface CryptoWaitingPeriodInjector {
    void injectCryptoWaitingPeriodFragment(CryptoWaitingPeriodFragment fragment);
}
