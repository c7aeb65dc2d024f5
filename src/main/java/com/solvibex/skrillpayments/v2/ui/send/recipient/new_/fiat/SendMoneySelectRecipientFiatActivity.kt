/*
 * The activity shows the fiat recipient-selection screen on top of the shared base activity,
 * handing it the presenter interface type through presenterClass. The companion offers three ways
 * to open it, all aimed at this same activity but carrying different state: createIntent only
 * builds an Intent with a no-history extra, startClearTask replaces the whole task, and
 * startWithCurrency passes a preselected account currency.
 */
package com.solvibex.skrillpayments.v2.ui.send.recipient.new_.fiat

import android.app.Activity
import android.content.Intent
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.SendMoneySelectRecipientBaseActivity
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.SelectRecipientView

class SendMoneySelectRecipientFiatActivity :
    SendMoneySelectRecipientBaseActivity<Any, SendMoneySelectRecipientFiatPresenterInterface>(),
    SelectRecipientView {

    /**
     * The base activity is given the presenter interface type, not a concrete presenter class.
     */
    override val presenterClass: Class<SendMoneySelectRecipientFiatPresenterInterface> =
        SendMoneySelectRecipientFiatPresenterInterface::class.java

    companion object {

        /**
         * Returns the Intent without starting it, so the caller decides how to launch it.
         * "EXTRA_NO_HISTORY" is only a boolean in the extras, not Intent.FLAG_ACTIVITY_NO_HISTORY,
         * so it takes effect only where code reads that extra.
         */
        @JvmStatic
        fun createIntent(fromActivity: Activity): Intent =
            Intent(fromActivity, SendMoneySelectRecipientFiatActivity::class.java).apply {
                putExtra("EXTRA_NO_HISTORY", true)
            }

        @JvmStatic
        fun startClearTask(fromActivity: Activity) {
            val intent = Intent(fromActivity, SendMoneySelectRecipientFiatActivity::class.java).apply {
                // Every screen already in the task is cleared, and this screen becomes the new root
                // of the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            fromActivity.startActivity(intent)
        }

        @JvmStatic
        fun startWithCurrency(fromActivity: Activity, currency: Currency) {
            val intent = Intent(fromActivity, SendMoneySelectRecipientFiatActivity::class.java).apply {
                // This putExtra call compiles only if Currency is Parcelable or Serializable. No
                // task flags are set, so the screen stacks on top of the caller.
                putExtra("EXTRA_SELECTED_ACCOUNT_CURRENCY", currency)
            }
            fromActivity.startActivity(intent)
        }
    }
}
