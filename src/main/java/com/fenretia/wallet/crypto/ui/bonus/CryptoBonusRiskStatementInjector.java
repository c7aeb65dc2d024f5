package com.fenretia.wallet.crypto.ui.bonus;

/**
 * Bonus risk statement injector
 */
public interface CryptoBonusRiskStatementInjector {

    /**
     * Inject class
     *
     * @param activity - activity where to inject instance
     */
    void inject(CryptoBonusRiskStatementActivity activity);

}
