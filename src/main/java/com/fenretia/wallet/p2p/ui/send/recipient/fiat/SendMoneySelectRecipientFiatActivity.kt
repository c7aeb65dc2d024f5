/*
 * Launches the fiat send-money recipient picker through three static helpers. A plain start and a
 * reuse-existing start both pass the account currency under EXTRA_SELECTED_ACCOUNT_CURRENCY, while
 * getNoHistoryIntent only builds an intent flagged EXTRA_NO_HISTORY. FiatRecipientBaseActivity
 * handles those extras.
 */
package com.fenretia.wallet.p2p.ui.send.recipient.fiat

import android.app.Activity
import android.content.Intent
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView

class SendMoneySelectRecipientFiatActivity :
    FiatRecipientBaseActivity<SendMoneySelectRecipientView, SendMoneySelectRecipientFiatView>(),
    SendMoneySelectRecipientView {

    override val presenterClass: Class<SendMoneySelectRecipientFiatView> =
        SendMoneySelectRecipientFiatView::class.java

    companion object {

        @JvmStatic
        fun start(fromActivity: Activity, currency: Currency) {
            val intent = Intent(fromActivity, SendMoneySelectRecipientFiatActivity::class.java)
            intent.putExtra("EXTRA_SELECTED_ACCOUNT_CURRENCY", currency)
            fromActivity.startActivity(intent)
        }

        @JvmStatic
        fun goToExistingInstance(fromActivity: Activity, currency: Currency) {
            fromActivity.startActivity(
                Intent(fromActivity, SendMoneySelectRecipientFiatActivity::class.java).apply {
                    putExtra("EXTRA_SELECTED_ACCOUNT_CURRENCY", currency)
                    // Unlike start, these flags reuse an instance already in the task rather than
                    // stacking a new one.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )
        }

        /**
         * Returns the intent without starting it and without a currency extra, leaving the launch
         * to the caller.
         */
        @JvmStatic
        fun getNoHistoryIntent(fromActivity: Activity): Intent {
            return Intent(fromActivity, SendMoneySelectRecipientFiatActivity::class.java).apply {
                putExtra("EXTRA_NO_HISTORY", true)
            }
        }
    }
}
