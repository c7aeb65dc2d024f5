package com.fenretia.wallet.crypto.ui.recurringorders;

/**
 * Dependency injector for create recurring order screen.
 */
public interface CreateSolsaTiaActivityInjector {
    /**
     * Called at most once per activity instance, from
     * HiltBaseCreateSolsaTiaActivity.injectMembers.
     */
    void injectCreateActivity(CryptoCreateSolsaTiaActivity activity);
}
