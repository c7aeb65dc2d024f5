package app.p2p.navigation

import android.app.Activity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryRouter

/**
 * Opens the send-money status screen for a summary's outcome: a processed send shows the success
 * variant, a scheduled one the pending variant; a send whose outcome is not known yet (it is
 * being reviewed) shows the pending variant that asks for no further step from the sender.
 */
internal class SendMoneySummaryRouterImpl(
    private val sendMoneyStatusActivityCompanion: SendMoneyStatusActivity.Companion
) : SendMoneySummaryRouter {

    override fun openTransactionSuccessful(from: Activity, isFromCryptoFlow: Boolean) {
        sendMoneyStatusActivityCompanion.startForSuccessfulTransaction(from, isFromCryptoFlow)
    }

    override fun openTransactionPending(from: Activity, isFromCryptoFlow: Boolean) {
        sendMoneyStatusActivityCompanion.startForPendingTransactionNoNameRecipientWithoutLink(from)
    }

    override fun openTransactionReview(from: Activity, isFromCryptoFlow: Boolean) {
        sendMoneyStatusActivityCompanion.startForPendingTransactionNoNameRecipientWithoutLink(from)
    }
}
