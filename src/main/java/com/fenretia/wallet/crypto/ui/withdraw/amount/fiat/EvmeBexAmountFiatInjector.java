package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat;

public interface EvmeBexAmountFiatInjector {
    /**
     * generatedComponent() must return an implementation, or injectActivity throws ClassCastException.
     */
    void injectFiatActivity(EvmeBexAmountActivity activity);
}
