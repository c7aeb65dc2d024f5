/*
 * Drives a two-step PIN entry in which the first submission is handed back to the view as the
 * repeat step and the second is compared with the first. On a match, the PIN is formatted and then
 * either passed straight back to the view or routed by a remote config flag to confirmation with
 * the provider or to an error. On a mismatch, the view shows it and the event is tracked. Resuming
 * the screen or a non-repeat call resets the view to a blank entry.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setup

import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.remoteconfig.RemoteConfigRepository
import com.solvibex.skrillpayments.util.PinFormatter
import com.solvibex.skrillpayments.util.track
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class PrepaidCardPinSetupPresenter(
    tracker: Tracker,
    private val remoteConfigRepository: RemoteConfigRepository
) : BasePresenter<PrepaidCardPinSetupView>(tracker), PrepaidCardPinSetupContract {

    /**
     * With isRepeat false the entries are ignored and the view starts over instead of showing
     * them.
     */
    override fun showPinEntries(isRepeat: Boolean, entries: IntArray?) {
        if (isRepeat) {
            withView { it.showPinEntries(entries) }
        } else {
            withView { it.resetPinSetup() }
        }
    }

    override fun submitPinSetup(isRepeat: Boolean, firstPin: IntArray, secondPin: IntArray?, provider: PrepaidCardProvider, startForResult: Boolean) {
        if (isRepeat) {
            validatePinConfirmation(firstPin, secondPin, provider, startForResult)
        } else {
            // On the first pass, calling showPinEntries with isRepeat true returns the first
            // entries to the view, which moves it to the confirmation step.
            showPinEntries(true, firstPin)
        }
    }

    override fun onCancelClicked() {
        withView { it.cancelPinSetup() }
    }

    private fun validatePinConfirmation(
            firstPinEntries: IntArray,
            repeatPinEntries: IntArray?,
            provider: PrepaidCardProvider,
            showWithResult: Boolean
    ) {
        // A null repeat array makes the comparison null, not true, so it counts as a mismatch.
        if (repeatPinEntries?.contentEquals(firstPinEntries) == true) {
            dispatchPin(firstPinEntries, showWithResult, provider)
            tracker.track("ppc_card_pin_confirmed")
        } else {
            withView { it.showPinMismatch() }
            tracker.track("ppc_card_pin_mismatch")
        }
    }

    private fun dispatchPin(pinEntries: IntArray, showWithResult: Boolean, provider: PrepaidCardProvider) {
        val pin = PinFormatter.format(pinEntries)
        // When a result is wanted, the remote config check is skipped and the view just receives
        // the formatted PIN string.
        if (showWithResult) {
            withView { it.showTypedPin(pin) }
        } else {
            proceedWithPin(pin, provider)
        }
    }

    private fun proceedWithPin(pin: String, provider: PrepaidCardProvider) {
        if (remoteConfigRepository.isPinFlowEnabled()) {
            withView { it.confirmPin(pin, provider) }
        } else {
            withView { it.showPinError(pin) }
        }
    }

    override fun onResume() {
        withView { it.resetPinSetup() }
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)

        tracker.trackScreen("ppc_card_pin_set_screen", owner)
    }
}
