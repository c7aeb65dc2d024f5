/*
 * Extends MoneyTransferPresenter with an Any view type and implements AlertCreateView by sending
 * one fixed analytics event each time the create-alert click is tracked, under the context
 * returned by getAnalyticsContext.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.createalert

import alerts.AlertCreateView
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import app.auth3.ModelProvider as PresenterFacade
import screenrecording.ScreenRecordingInteractor
import tracking.AnalyticsTracker2

class MoneyTransferCreateAlertPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<Any>(presenterFacade, screenRecordingInteractor), AlertCreateView {

    override fun trackCreateAlertClick() {
        AnalyticsTracker2.trackEvent(getAnalyticsContext(), "smt_rate_alerts_create_new")
    }
}
