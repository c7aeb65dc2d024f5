package com.fenretia.wallet.crypto.ui.search;

public interface SearchActivityInjector {
    /**
     * HiltSearchActivityBase casts its generatedComponent() result to this type, so that result must implement it.
     */
    void injectSearchActivity(CryptoSearchActivity activity);
}
