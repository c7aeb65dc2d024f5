/*
 * Drives a two-step PIN entry with a setup step and a repeat step, where the caller's isRepeat
 * flag says which step is current. Finishing the setup step checks the digits against an optional
 * regex before moving to the repeat step. Finishing the repeat step compares both arrays and hands
 * the joined PIN back through one of two view methods. Back and previous-PIN actions on the repeat
 * step return to the setup step, and back on the setup step closes the view.
 */
package com.fenretia.wallet.prepaid.ui.pin.setup

import activityresult.concatDigits
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import resources.ResourceIds

class PinSetupPresenter(
    presenterFacade: ModelProvider
) : BasePresenter<PrepaidCardPinSetupView>(presenterFacade),
    PrepaidCardPinSetupPresenter {

    override fun showPreviousPin(
        isRepeat: Boolean,
        pinRegex: String?,
        @StringRes title: Int
    ) {
        if (isRepeat) {
            validatePin(
                currentPinIsRepeatPin = false,
                regexConstraintToPin = pinRegex,
                title = title
            )
        }
    }

    override fun onSlideInStart(isRepeat: Boolean) {
        if (isRepeat) {
            applyOnView { showRepeatPin() }
        } else {
            applyOnView { showSetupPin() }
        }
    }

    override fun onSlideInEnd(isRepeat: Boolean) {
        if (isRepeat) {
            applyOnView { clearRepeatAnimation() }
        } else {
            applyOnView { clearSetupAnimation() }
        }
    }

    override fun validatePin(
        isRepeat: Boolean,
        firstPin: IntArray,
        secondPin: IntArray?,
        pinRegex: String?,
        startForResult: Boolean,
        @StringRes title: Int
    ) {
        if (isRepeat) {
            confirmPin(firstPin, secondPin, startForResult)
        } else {
            validatePin(
                currentPinIsRepeatPin = true,
                setupPin = firstPin,
                regexConstraintToPin = pinRegex,
                title = title
            )
        }
    }

    override fun applyTitle(@StringRes title: Int) {
        applyOnView { switchToSetupPin(title) }
    }

    override fun onBackPressed(
        isRepeat: Boolean,
        pinRegex: String?,
        @StringRes title: Int
    ) {
        if (isRepeat) {
            validatePin(
                currentPinIsRepeatPin = false,
                regexConstraintToPin = pinRegex,
                title = title
            )
        } else {
            applyOnView { close() }
        }
    }

    /**
     * The hidden step is the opposite of isRepeat, so with isRepeat true the setup PIN view is
     * hidden.
     */
    override fun onSlideOutEnd(isRepeat: Boolean) {
        if (isRepeat) {
            applyOnView { hideSetupPin() }
        } else {
            applyOnView { hideRepeatPin() }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        analyticsTracker.trackScreen("ppc_card_pin_set_screen", owner)
    }

    private fun submitPin(pin: IntArray, startedForResult: Boolean) {
        val joinedPin = concatDigits(pin)
        // startedForResult only picks which view method gets the joined PIN; both receive the same
        // value.
        if (startedForResult) {
            applyOnView { returnSkrillPin(joinedPin) }
        } else {
            applyOnView { returnPpcPin(joinedPin) }
        }
    }

    private fun confirmPin(
        setupPin: IntArray,
        repeatPin: IntArray?,
        startedForResult: Boolean
    ) {
        // A null repeatPin counts as a mismatch, and contentEquals compares element by element. So
        // [1,2,3,4] against [1,2,3,4] submits, while [1,2,3,5] shows the error and resets the
        // repeat entry.
        if (repeatPin != null && repeatPin.contentEquals(setupPin)) {
            submitPin(setupPin, startedForResult)
            analyticsTracker.trackEvent("ppc_card_pin_confirmed")
        } else {
            applyOnView {
                showRepeatPinError(ResourceIds.pinMismatchError)
                resetRepeatPinEntry()
            }
            analyticsTracker.trackEvent("ppc_card_pin_mismatch")
        }
    }

    private fun validatePin(
        currentPinIsRepeatPin: Boolean,
        setupPin: IntArray? = null,
        regexConstraintToPin: String?,
        @StringRes title: Int
    ) {
        if (currentPinIsRepeatPin) {
            // With no setup PIN there is nothing to check, so the call returns without touching
            // the view.
            if (setupPin == null) return
            // The digits are joined with no separator and the whole string must match, so
            // [0,4,2,7] is tested as "0427"; a null regex skips the check and always advances.
            if (regexConstraintToPin != null && !setupPin.joinToString(separator = "").matches(
                    regex = regexConstraintToPin.toRegex()
                )
            ) {
                applyOnView {
                    showSetupPinError(ResourceIds.pinInvalidError)
                    clearSetupPinEntry()
                }
            } else {
                applyOnView { switchToRepeatPin(setupPin) }
            }
        } else {
            // A false currentPinIsRepeatPin means going back: the title is reapplied to the setup
            // step and no PIN is needed.
            applyOnView { switchToSetupPin(title) }
        }
    }
}
