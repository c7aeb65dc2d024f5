/*
 * Presenter for the show-PIN screen: it turns a PrepaidCardShowPinConfiguration into view updates
 * and decides whether the screen opens activation or closes. Every view call goes through
 * runOnView, and the presenter keeps no state of its own beyond the injected dashboard resolver.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.show

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardDashboardResolver

class PrepaidCardShowPinPresenter(
    tracker: Tracker,
    private val prepaidCardDashboardResolver: PrepaidCardDashboardResolver
) : BasePresenter<PrepaidCardShowPinView>(tracker), PrepaidCardShowPinPresenter2 {

    override fun applyConfiguration(configuration: PrepaidCardShowPinConfiguration) {
        runOnView { showConfiguration(configuration); showTitle(configuration.title()) }

        // PIN digits are drawn only when both the expected length and the PIN text are non-empty;
        // for example, pinLength 4 with an empty pin skips showPinDigits.
        if (configuration.pinLength() > 0 && configuration.pin().length > 0) runOnView {
            showPinDigits(
                configuration.pin(),
                configuration.pinLength()
            )
        }

        // Message and card details are optional, and a null value simply leaves that part of the
        // view untouched.
        configuration.message()?.let { runOnView { showMessage(it) } }
        configuration.cardDetails()?.let { runOnView { showCardDetails(it) } }
    }

    override fun handleActivationState(isOpenAfterActivation: Boolean) {
        // Activation opens only when the card is already activated and the screen was opened after
        // activation; any other combination, such as an activated card with isOpenAfterActivation
        // false, finishes the screen.
        if (prepaidCardDashboardResolver.isCardActivated() && isOpenAfterActivation) runOnView { openActivation() } else runOnView { finishScreen() }
    }

    override fun onPinRequested() {
        runOnView { showPin() }
    }

    override fun onPinHideRequested() {
        runOnView { hidePin() }
    }

    override fun onFinish() {
        runOnView { finishScreen() }
    }
}
