/*
 * Gives the shared transaction-failed screen a deposit-specific title. Tracking, session and
 * remote-config dependencies pass straight to TransactionFailedPresenter, which does the rest.
 */
package com.solvibex.skrillpayments.v2.ui.deposit

import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.core.data.remoteconfig.RemoteConfigRepository
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.common.TransactionFailedActions
import com.solvibex.skrillpayments.v2.ui.common.TransactionFailedPresenter

class DepositFailedPresenter(tracker: Tracker,
                             sessionStorage: SessionStorage,
                             remoteConfigRepository: RemoteConfigRepository
) : TransactionFailedPresenter(tracker,sessionStorage,remoteConfigRepository), TransactionFailedActions {

    /**
     * Only the title differs from the generic failure screen; other texts come from the parent
     * presenter.
     */
    override fun getErrorTitleResId(): Int {
        return R.string.deposit_error_message_title_payment_not_completed
    }

}
