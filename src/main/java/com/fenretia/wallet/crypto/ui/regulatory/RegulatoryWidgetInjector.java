package com.fenretia.wallet.crypto.ui.regulatory;

public interface RegulatoryWidgetInjector {
    /**
     * Takes a CryptoRegulatoryWidgetFragment instance and fills its injected fields in one call.
     */
    void injectRegulatoryWidget(CryptoRegulatoryWidgetFragment fragment);
}
