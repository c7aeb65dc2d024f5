/*
 * Drives the PIN info screen. On each lifecycle start it records a screen view. On confirm it asks
 * the view to open the PIN entry screen and then records a button-tap event.
 */
package com.fenretia.wallet.prepaid.ui.pin.info

import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class PrepaidCardSetPinInfoPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<PrepaidCardSetPinInfoView>(presenterFacade), PrepaidCardSetPinInfoPresenter {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        analyticsTracker.trackScreen(screenName = "ppc_card_pin_set_info_screen", owner)
    }

    override fun onConfirmClick() {
        // The navigation request is issued before the tap event is tracked.
        applyOnView { openSetPinScreen() }
        analyticsTracker.trackEvent("ppc_card_pin_set_info_button_tap")
    }
}
