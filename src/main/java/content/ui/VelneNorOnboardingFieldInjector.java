/*
 * Static setters that write a Navigator and a WebNavigator straight into the onboarding fragment's
 * fields; each call replaces the previous value.
 */
package content.ui;

import app.navigation.Navigator;
import welsavik.WebNavigator;

import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.onboarding.VelneNorOnboardingFragment;

public final class VelneNorOnboardingFieldInjector {
    /**
     * Stores into the field named navigator, whatever the method name says.
     */
    public static void injectRouter(VelneNorOnboardingFragment velneNorOnboardingFragment, Navigator navigator) {
        velneNorOnboardingFragment.navigator = navigator;
    }

    public static void injectWebNavigator(VelneNorOnboardingFragment velneNorOnboardingFragment, WebNavigator webNavigator) {
        velneNorOnboardingFragment.webNavigator = webNavigator;
    }
}
