/*
 * Declares one method that takes the CryptoUnknownStepFragment to be injected.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

public interface CryptoUnknownStepInjector {
    void injectCryptoUnknownStepFragment(CryptoUnknownStepFragment fragment);
}
