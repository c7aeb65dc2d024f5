/*
 * Builds the suspended-card message from a string resource, with the card brand as its format
 * argument, and passes the finished text to the view through withView.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.suspended

import android.content.res.Resources
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class PrepaidCardSuspendedPresenter(
    tracker: Tracker,
    private val resources: Resources
) : BasePresenter<PrepaidCardSuspendedView>(tracker),
    PrepaidCardSuspendedPresenterContract {

    override fun showCardSuspended(prepaidCardBrand: String) {
        withView {
            // The string is resolved inside the withView block, so it is only built when that
            // block runs.
            val message = resources.getString(
                R.string.ppc_your_card_has_been_suspended,
                prepaidCardBrand
            )
            it.showMessage(message)
        }
    }

}
