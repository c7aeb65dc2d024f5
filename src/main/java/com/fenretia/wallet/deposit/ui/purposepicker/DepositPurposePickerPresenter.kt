/*
 * Turns the purpose picker's view events into view commands. A selection is passed back to the
 * view and enables Continue. A confirmation is tracked and then finishes the view with its result.
 * Cancel shows a tooltip instead of closing the screen.
 */
package com.fenretia.wallet.deposit.ui.purposepicker

import com.fenretia.wallet.base.ui.BasePresenter

import pickercontract.DepositPurposePickerPresenterContract
import pickercontract.DepositPurposePickerView

import depositresources.DepositStrings

import app.auth3.ModelProvider as PresenterFacade

import depositinteractor.DepositPurposePickerUsageEventInteractor

internal class DepositPurposePickerPresenter(presenterFacade: PresenterFacade, private val depositPurposePickerUsageEventInteractor: DepositPurposePickerUsageEventInteractor): BasePresenter<DepositPurposePickerView>(presenterFacade), DepositPurposePickerPresenterContract {

    override fun confirmPurpose(isGamblingPurpose: Boolean) {
        // On submit click we store the usage event.
        depositPurposePickerUsageEventInteractor.trackPurposeSelection(isGamblingPurpose)

        applyOnView { finishWithResult() }
    }

    override fun cancel() {
        // Cancel shows explanatory text rather than ending the screen.
        applyOnView { showTooltip(DepositStrings.deposit_purpose_picker_tooltip_text) }
    }

    override fun onPurposeSelected(isGamblingPurpose: Boolean) {
        applyOnView {
            // Runs before enableContinueButton, so the flag is stored before Continue can be
            // pressed. Every selection re-enables Continue, even when the same choice is repeated.
            setGamblingPurpose(isGamblingPurpose)
            enableContinueButton()
        }
    }

}
