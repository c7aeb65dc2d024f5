package com.fenretia.wallet.p2p.ui.send.summary.crypto;

public interface SendMoneySummaryCryptoInjector {
    /**
     * Called once per activity from inject(); generatedComponent() must return an implementation.
     */
    void injectActivity(SendMoneySummaryCryptoActivity activity);
}
