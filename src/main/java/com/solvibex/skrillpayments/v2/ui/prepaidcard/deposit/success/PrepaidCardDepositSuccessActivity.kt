/*
 * Shows the success screen after a deposit made during a prepaid card application, then routes
 * onward as the presenter decides. The companion builds a result config with a visible continue
 * button and starts this activity with it. The presenter then calls either openEducation or
 * openDashboard. Both finish this screen before starting the next one, so the success screen does
 * not stay in the back stack.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.deposit.success

import android.app.Activity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import app.mvp.MvpActivity
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.PrepaidCardDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.educationscreen.PrepaidCardEducationScreenActivity

class PrepaidCardDepositSuccessActivity : MvpActivity<PrepaidCardDepositSuccessView, PrepaidCardDepositSuccessPresenter>(),
    PrepaidCardDepositSuccessView {

    companion object {

        @JvmStatic
        fun startSuccessScreen(fromActivity: Activity) {
            TransactionSuccessfulView.ScreenConfigBuilder.ResultScreenBuilder()
                .setMessage(R.string.deposit_success_message)
                .setButtonText(R.string.continue_with_card_application)
                .showButton()
                .build()
                .let {
                    startWithConfig(it, fromActivity, PrepaidCardDepositSuccessActivity::class.java)
                }
        }
    }

    override val presenterClass = PrepaidCardDepositSuccessPresenter::class.java

    override fun close() {
        finish()
    }

    override fun openEducation(program: String, provider: PrepaidCardProvider) {
        // finish runs before start, yet the activity is still passed as the context that launches
        // the education screen.
        finish()
        PrepaidCardEducationScreenActivity.start(this, program, provider)
    }

    override fun openDashboard() {
        finish()
        PrepaidCardDashboardActivity.launch(this)
    }
}
