/*
 * Shows the deposit-success confirmation step of the send-money flow. start builds a
 * TransactionSuccessfulView screen config with a success message, a title and a continue button.
 * It hands that config, the calling activity and this class to launchScreen. When the presenter
 * asks, openAmountScreen moves the user on to the amount entry screen.
 */
package com.solvibex.skrillpayments.v2.ui.send.depositsuccess

import android.app.Activity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.common.MvpActivity
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulView
import com.solvibex.skrillpayments.v2.ui.send.amount.SendMoneyAmountActivity

class SendMoneyDepositSuccessActivity :
    MvpActivity<SendMoneyDepositSuccessView, SendMoneyDepositSuccessPresenterContract>(),
    SendMoneyDepositSuccessView {
    /**
     * Called by the presenter after continue is tapped; this activity does not call finish here.
     */
    override fun openAmountScreen() {
        SendMoneyAmountActivity.start(this)
    }

    override val presenterClass: Class<SendMoneyDepositSuccessPresenterContract> =
        SendMoneyDepositSuccessPresenterContract::class.java

    companion object {

        @JvmStatic
        fun start(from: Activity) {
            val builder = TransactionSuccessfulView.ScreenConfig.Builder()
            with(builder) {
                message(R.string.deposit_success_message)
                title(R.string.send_money_deposit_status_success)
                withContinueButton()
                launchScreen(
                    build(),
                    from,
                    SendMoneyDepositSuccessActivity::class.java
                )
            }
        }

    }
}
