package com.fenretia.wallet.crypto.ui.dashboard.portfolio;

/**
 * Implemented by the object generatedComponent() returns; the base activity casts to it.
 */
public interface PortfolioActivityInjector {
    void injectCryptoPortfolioActivity(CryptoPortfolioActivity cryptoPortfolioActivity);
}
