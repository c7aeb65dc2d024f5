/*
 * Handles the continue action on the deposit-success screen. It asks the view to go to the amount
 * screen, then records an analytics event.
 */
package com.fenretia.wallet.p2p.ui.send.depositsuccess

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter

internal class SendMoneyDepositSuccessPresenter(
    presenterFacade: ModelProvider
) : BasePresenter<DepositSuccessView>(presenterFacade), DepositSuccessPresenterContract {

    override fun continueToAmount() {
        applyOnView { goToAmount() }
        analyticsTracker.trackEvent(EVENT_SEND_MONEY_CONTINUE_ON_DEPOSIT_SUCCESS)
    }

    companion object {
        /**
         * The event name is exposed for tests so they can check which event was tracked.
         */
        @VisibleForTesting
        const val EVENT_SEND_MONEY_CONTINUE_ON_DEPOSIT_SUCCESS = "send_money_continue_on_deposit_success"
    }
}
