package com.fenretia.wallet.crypto.ui.bonus;

/**
 * Bonus crypto currency picker injector
 */
public interface CryptoBonusCryptocurrencyPickerInjector {

    /**
     * Inject class
     *
     * @param activity - activity where to inject instance
     */
    void inject(CryptoBonusCryptocurrencyPickerActivity activity);

}
