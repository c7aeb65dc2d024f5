package com.fenretia.wallet.crypto.ui.withdraw.address;

public interface EvmeBexAddressInjector {
    /**
     * generatedComponent() must return an implementation, or injectActivity throws ClassCastException.
     */
    void injectAddressActivity(EvmeBexAddressActivity activity);
}
