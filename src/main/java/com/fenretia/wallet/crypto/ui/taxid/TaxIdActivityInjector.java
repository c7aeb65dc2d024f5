package com.fenretia.wallet.crypto.ui.taxid;

/**
 * A component that injects members into {@link TaxIdActivity}.
 */
public interface TaxIdActivityInjector {
    /**
     * generatedComponent() must return an implementation, or injectActivity throws ClassCastException.
     */
    void injectTaxIdActivity(TaxIdActivity activity);
}
