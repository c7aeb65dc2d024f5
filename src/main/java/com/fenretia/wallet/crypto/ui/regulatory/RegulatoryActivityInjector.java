package com.fenretia.wallet.crypto.ui.regulatory;

public interface RegulatoryActivityInjector {
    /**
     * Takes a CryptoRegulatoryActivity instance and fills its injected fields in one call.
     */
    void injectRegulatoryActivity(CryptoRegulatoryActivity activity);
}
