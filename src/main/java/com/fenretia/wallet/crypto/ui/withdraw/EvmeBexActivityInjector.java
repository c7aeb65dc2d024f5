package com.fenretia.wallet.crypto.ui.withdraw;

public interface EvmeBexActivityInjector {
    /**
     * generatedComponent() must return an implementation, or injectActivity throws ClassCastException.
     */
    void injectWithdrawActivity(EvmeBexActivity activity);
}
