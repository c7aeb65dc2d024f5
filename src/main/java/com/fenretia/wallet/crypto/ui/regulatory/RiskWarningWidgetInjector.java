package com.fenretia.wallet.crypto.ui.regulatory;

public interface RiskWarningWidgetInjector {
    /**
     * HiltRiskWarningWidgetBase casts its generatedComponent() result to this type, so that result must implement
     * it.
     */
    void injectRiskWarningWidget(CryptoRiskWarningWidgetFragment fragment);
}
