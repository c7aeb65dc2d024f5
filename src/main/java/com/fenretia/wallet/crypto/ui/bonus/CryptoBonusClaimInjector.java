package com.fenretia.wallet.crypto.ui.bonus;

/**
 * Bonus claim injector
 */
public interface CryptoBonusClaimInjector {

    /**
     * Inject class
     *
     * @param activity - activity where to inject instance
     */
    void inject(CryptoBonusClaimActivity activity);

}
