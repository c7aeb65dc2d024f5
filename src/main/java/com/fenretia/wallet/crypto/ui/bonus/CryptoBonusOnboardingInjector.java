package com.fenretia.wallet.crypto.ui.bonus;

/**
 * Bonus onboarding injector
 */
public interface CryptoBonusOnboardingInjector {

    /**
     * Inject class
     *
     * @param activity - activity where to inject instance
     */
    void inject(CryptoBonusOnboardingActivity activity);

}
