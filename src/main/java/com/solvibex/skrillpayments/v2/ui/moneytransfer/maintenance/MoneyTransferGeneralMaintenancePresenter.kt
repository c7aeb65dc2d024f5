/*
 * Implements the screen-recording contract that the maintenance screen requests through
 * presenterClass by delegating to the recording interactor: start sets a name and then starts,
 * stop only stops, and nothing else is added to the base presenter.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.maintenance

import com.fenretia.wallet.base.ui.BasePresenter
import screenrecording.ScreenRecordingInteractor
import app.auth3.ModelProvider as PresenterFacade
import maintenancecontract.ScreenRecordingPresenter

class MoneyTransferGeneralMaintenancePresenter(
    presenterFacade: PresenterFacade,
    private val screenRecordingInteractor: ScreenRecordingInteractor
) : BasePresenter<Any>(presenterFacade), ScreenRecordingPresenter {

    override fun startScreenRecording(name: String) {
        // The name is set first so the recording that start begins carries it.
        screenRecordingInteractor.setName(name)
        screenRecordingInteractor.start()
    }

    override fun stopScreenRecording() {
        screenRecordingInteractor.stop()
    }
}
