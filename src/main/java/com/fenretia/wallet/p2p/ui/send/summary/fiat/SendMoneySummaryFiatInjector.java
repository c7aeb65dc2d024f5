package com.fenretia.wallet.p2p.ui.send.summary.fiat;

public interface SendMoneySummaryFiatInjector {
    /**
     * Called once per activity from inject(); generatedComponent() must return an implementation.
     */
    void injectActivity(SendMoneySummaryFiatActivity activity);
}
