/*
 * Rate-alert success screen presenter: it takes its view handling from
 * BaseImageWithDescriptionPresenter and sends screen recording requests on to the
 * ScreenRecordingInteractor.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.ratealertsuccess

import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.base.ui.BaseImageWithDescriptionPresenter
import ratealertcontract.RateAlertSuccessContract
import app.auth3.ModelProvider as PresenterFacade

class MoneyTransferRateAlertSuccessPresenter(
    presenterFacade: PresenterFacade,
    private val screenRecordingInteractor: ScreenRecordingInteractor
) : BaseImageWithDescriptionPresenter<Any>(presenterFacade), RateAlertSuccessContract {

    override fun stopScreenRecording() {
        screenRecordingInteractor.stop()
    }

    /**
     * The name is set before start is called, so the recording that starts carries it.
     */
    override fun startScreenRecording(name: String) {
        screenRecordingInteractor.setRecordingName(name)
        screenRecordingInteractor.start()
    }

}
