/*
 * Opens the crypto variant of the send-money recipient picker through three static helpers, which
 * pass the chosen account currency under EXTRA_SELECTED_ACCOUNT_CURRENCY or a no-history flag
 * under EXTRA_NO_HISTORY. Reading those extras and the screen logic live in
 * CryptoRecipientBaseActivity.
 */
package com.fenretia.wallet.p2p.ui.send.recipient.crypto

import android.app.Activity
import android.content.Intent
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView

class SendMoneySelectRecipientCryptoActivity :
    CryptoRecipientBaseActivity<SendMoneySelectRecipientView, SendMoneySelectRecipientCryptoView>(),
    SendMoneySelectRecipientView {

    /**
     * Handed to the base activity as a Class token; here it names the crypto view interface, which
     * the crypto presenter implements.
     */
    override val presenterClass: Class<SendMoneySelectRecipientCryptoView> =
        SendMoneySelectRecipientCryptoView::class.java

    companion object {

        @JvmStatic
        fun start(fromActivity: Activity, currency: Currency) {

            val intent = Intent(fromActivity, SendMoneySelectRecipientCryptoActivity::class.java)
            intent.putExtra("EXTRA_SELECTED_ACCOUNT_CURRENCY", currency)
            fromActivity.startActivity(intent)
        }

        @JvmStatic
        fun goToExistingInstance(fromActivity: Activity, currency: Currency) {
            fromActivity.startActivity(
                Intent(fromActivity, SendMoneySelectRecipientCryptoActivity::class.java).apply {
                    putExtra("EXTRA_SELECTED_ACCOUNT_CURRENCY", currency)
                    // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task has the
                    // activities above it finished and receives this intent through onNewIntent
                    // instead of being recreated.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )
        }

        @JvmStatic
        fun getNoHistoryIntent(fromActivity: Activity): Intent {
            return Intent(fromActivity, SendMoneySelectRecipientCryptoActivity::class.java).apply {
                putExtra("EXTRA_NO_HISTORY", true)
            }
        }
    }
}
