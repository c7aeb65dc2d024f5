package com.fenretia.wallet.crypto.ui.limitorders;

/**
 * The object generatedComponent() returns must implement this, or the base activity's cast fails.
 */
public interface LimitOrdersActivityInjector {
    void injectLimitOrdersActivity(CryptoLimitOrdersActivity cryptoLimitOrdersActivity);
}
