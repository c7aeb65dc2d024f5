package com.fenretia.wallet.crypto.ui.regulatory;

public interface RiskDisclosureFragmentInjector {
    /**
     * Takes a CryptoRiskDisclosureFragment instance and fills its injected fields in one call.
     */
    void injectRiskDisclosureFragment(CryptoRiskDisclosureFragment fragment);
}
