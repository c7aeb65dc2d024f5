/*
 * Presenter for the create-alert screen. Its single method records a screen view with the tracker
 * inherited from MoneyTransferPresenter, under the fixed name "smt_rate_alerts_create_new". The
 * activity calls it once from onCreate.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.ui

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.moneytransfer.common.ui.base.MoneyTransferPresenter
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.shared.tracker.trackScreen
import javax.inject.Inject

class MoneyTransferCreateAlertPresenter @Inject constructor(
        presenterFacade: PresenterFacade,
        screenRecordingInteractor: ScreenRecordingInteractor)
    : MoneyTransferPresenter<CreateAlertContract.CreateAlertView>(presenterFacade, screenRecordingInteractor),
      CreateAlertContract.CreateAlertPresenter {

    override fun trackCreateAlertScreen() {
        tracker.trackScreen("smt_rate_alerts_create_new")
    }
}
