package com.fenretia.wallet.crypto.ui.recurringorders;

/**
 * Dependency injector for recurring order details screen.
 */
public interface SolsaTiaDetailsInjector {
    /**
     * Called at most once per activity instance, from
     * HiltBaseSolsaTiaDetailsActivity.injectMembers.
     */
    void injectDetailsActivity(CryptoSolsaTiaDetailsActivity activity);
}
