/*
 * Turns the success screen's flow flag into one view call through withView: true opens the
 * dashboard, and false only closes the screen.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.increaseLimit

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class IncreaseLimitSuccessPresenter(
    tracker: Tracker
) : BasePresenter<IncreaseLimitSuccessView>(tracker), IncreaseLimitSuccessPresenterContract {

    override fun navigateAfterSuccess(screenEndsFlow: Boolean) {
        if (screenEndsFlow) {
            withView { view -> view.openDashboard() }
        } else {
            withView { view -> view.finishScreen() }
        }
    }
}
