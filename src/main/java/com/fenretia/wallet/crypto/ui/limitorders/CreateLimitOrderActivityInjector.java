package com.fenretia.wallet.crypto.ui.limitorders;

/**
 * Implemented by the object generatedComponent() returns; the base activity casts to it.
 */
public interface CreateLimitOrderActivityInjector {
    void injectCreateLimitOrderActivity(CryptoCreateLimitOrderActivity cryptoCreateLimitOrderActivity);
}
