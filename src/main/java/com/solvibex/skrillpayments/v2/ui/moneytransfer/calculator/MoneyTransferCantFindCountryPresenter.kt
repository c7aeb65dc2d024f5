/*
 * Backs the can't find country screen, passing its screen recording calls on to
 * ScreenRecordingInteractor.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import com.fenretia.wallet.base.ui.BasePresenter
import contract.CantFindCountryView
import app.auth3.ModelProvider as PresenterFacade
import screenrecording.ScreenRecordingInteractor

class MoneyTransferCantFindCountryPresenter(
    presenterFacade: PresenterFacade,
    private val screenRecordingInteractor: ScreenRecordingInteractor
) : BasePresenter<Any>(presenterFacade), CantFindCountryView {

    override fun stopScreenRecording() {
        screenRecordingInteractor.stopRecording()
    }

    override fun startScreenRecording(name: String) {
        // The name is set before starting, so it is already in place when recording begins.
        screenRecordingInteractor.setScreenName(name)
        screenRecordingInteractor.startRecording()
    }
}
