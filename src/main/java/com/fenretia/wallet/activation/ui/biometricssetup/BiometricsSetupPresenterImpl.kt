/*
 * Presenter for the biometrics setup screen. init shows the intro and dismiss button only when the
 * screen is dismissible. Each button tap logs its analytics event before asking the view to
 * navigate.
 */
package com.fenretia.wallet.activation.ui.biometricssetup

import app.auth3.ModelProvider
import com.fenretia.wallet.analytics.trackEvent as simpleEvent
import com.fenretia.wallet.base.ui.BasePresenter

class BiometricsSetupPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<BiometricsSetupView>(presenterFacade), BiometricsSetupPresenter {

    override fun init(isScreenDismissible: Boolean) {
        // A non-dismissible screen gets no view calls here, so the intro and dismiss button stay
        // as the view left them.
        if (isScreenDismissible) applyOnView {
            showIntro()
            showDismissButton()
        }
    }

    override fun onPrimaryClick() {
        analyticsTracker.simpleEvent("biometrics_setup_use_btn_tap")
        applyOnView {
            navigateToUseBiometrics()
        }
    }

    override fun onSecondaryClick() {
        analyticsTracker.simpleEvent("biometrics_setup_skip_btn_tap")
        applyOnView {
            navigateToSkipBiometrics()
        }
    }

}
