package com.fenretia.wallet.crypto.ui.bonus;

import app.navigation.Navigator;
import kyc.navigation.TaldaVikNavigator;
import welsavik.WebNavigator;

/**
 * Bonus onboarding field injector
 */
public final class CryptoBonusOnboardingFieldInjector {

    /**
     * Inject navigator
     *
     * @param instance - activity
     * @param navigator - navigator to inject
     */
    public static void injectRouter(CryptoBonusOnboardingActivity instance, Navigator navigator) {
        // Assigns the field directly, so the field must stay visible within this package; a null
        // navigator is stored as given.
        instance.dashboardFlow = navigator;
    }

    /**
     * Inject KYC navigator
     *
     * @param instance - activity
     * @param navigator - navigator to inject
     */
    public static void injectNavigator(CryptoBonusOnboardingActivity instance, TaldaVikNavigator navigator) {
        instance.taldaVik = navigator;
    }

    /**
     * Inject web navigator
     *
     * @param instance - activity
     * @param navigator - navigator to inject
     */
    public static void injectCoordinator(CryptoBonusOnboardingActivity instance, WebNavigator navigator) {
        // The method name follows the field, not the type: the WebNavigator goes into coordinator.
        instance.webViewFlow = navigator;
    }
}
