/*
 * Shows the success screen after a deposit made for a prepaid card replacement, then forwards the
 * user to card information when the presenter asks. The companion builds the result-screen config
 * and starts this activity with it. The presenter, named through presenterClass, drives close and
 * openCardInformation through the view interface.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.deposit.replacement

import android.app.Activity
import android.content.Intent
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import app.mvp.MvpActivity
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView
import com.solvibex.skrillpayments.v2.ui.prepaidcard.information.PrepaidCardInformationActivity

class PrepaidCardReplacementDepositSuccessActivity : MvpActivity<PrepaidCardReplacementDepositSuccessView, PrepaidCardReplacementDepositSuccessPresenter>(),
    PrepaidCardReplacementDepositSuccessView {

    companion object {

        @JvmStatic
        fun startSuccessScreen(fromActivity: Activity) {
            // The config carries the deposit success message, a description of 0 and the
            // replacement continue label, with the button shown; the plain deposit success screen
            // sets no description.
            TransactionSuccessfulView.ScreenConfigBuilder.ResultScreenBuilder()
                .setMessage(R.string.deposit_success_message)
                .setDescription(0)
                .setButtonText(R.string.ppc_continue_with_card_replacement)
                .showButton()
                .build()
                .let {
                    startWithConfig(it, fromActivity, PrepaidCardReplacementDepositSuccessActivity::class.java)
                }
        }
    }

    override val presenterClass = PrepaidCardReplacementDepositSuccessPresenter::class.java

    override fun close() {
        finish()
    }

    override fun openCardInformation(cardInfo: PrepaidCardAvailabilityResponse) {
        // Both flags are combined with a bitwise or and passed to start; unlike the other success
        // screen, this method does not call finish first.
        PrepaidCardInformationActivity.start(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, cardInfo)
    }
}
