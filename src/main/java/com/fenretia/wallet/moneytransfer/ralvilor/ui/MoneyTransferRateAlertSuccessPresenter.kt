/*
 * Ties screen recording to the visibility of the success screen. On resume it names the recording
 * after the screen and starts it; on pause it stops it. The interactor is kept as a field because
 * the base presenter receives only the facade.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.ui

import com.fenretia.wallet.base.ui.BaseImageWithDescriptionPresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import javax.inject.Inject

class MoneyTransferRateAlertSuccessPresenter @Inject constructor(
        presenterFacade: PresenterFacade,
        private val screenRecordingInteractor: ScreenRecordingInteractor
) : BaseImageWithDescriptionPresenter<RateAlertSuccessContract.RateAlertSuccessView>(presenterFacade), RateAlertSuccessContract.RateAlertSuccessPresenter {

    override fun onViewResumed(name: String) {
        screenRecordingInteractor.setScreenName(name)
        screenRecordingInteractor.startRecording()
    }

    override fun onViewPaused() {
        screenRecordingInteractor.stopRecording()
    }
}
