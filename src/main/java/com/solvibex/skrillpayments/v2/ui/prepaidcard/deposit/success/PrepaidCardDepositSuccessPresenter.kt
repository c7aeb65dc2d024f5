/*
 * Decides where the plain deposit success screen leads. The dashboard resolver is checked first;
 * otherwise the stored card status supplies provider and program for the education screen.
 * Attaching a view records the same screen name that the replacement flow uses, and the continue
 * button navigates home.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.deposit.success

import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulContract
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulPresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardDashboardResolver

class PrepaidCardDepositSuccessPresenter(
    tracker: Tracker,
    private val prepaidDashboardResolver: PrepaidCardDashboardResolver,
    private val sessionStorage: SessionStorage
) : TransactionSuccessfulPresenter<PrepaidCardDepositSuccessView>(tracker),
    TransactionSuccessfulContract {

    override fun attachView(view: PrepaidCardDepositSuccessView) {
        super.attachView(view)
        (view as? LifecycleOwner)?.let { getTracker().trackScreen("ppmc_deposit_success_scr", it) }

    }

    override fun loadSuccessData() {
       if (prepaidDashboardResolver.shouldOpenDashboard()) {
           withView {
               it.openDashboard()
           }
       } else {
           val provider = sessionStorage.getPrepaidCardStatus()?.provider
           val program = sessionStorage.getPrepaidCardStatus()?.program
           // When the status, provider or program is missing, neither branch navigates and
           // loadSuccessData ends without calling the view.
           if (provider != null && program != null) {
               withView {
                   it.openEducation(program, provider)
               }
           }
       }
    }

    override fun onContinueClicked() {
       withView {
           it.navigateHome()
       }
    }
}
