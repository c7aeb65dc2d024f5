/*
 * Hosts the crypto send-money summary screen, which is started with a sender account id and a
 * recipient. It binds to the SendMoneySummaryCryptoView presenter contract and implements the
 * shared summary view. Its own overrides only route to result screens. They pass true to the
 * router where the fiat screen passes false, and they start the status screen with the third
 * details row's right label.
 */
package com.fenretia.wallet.p2p.ui.send.summary.crypto

import android.content.Context
import android.content.Intent
import annotations.MethodMarker
import app.p2p.recipient.Recipient
import app.vip.levels.LevelsInfo
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryView

class SendMoneySummaryCryptoActivity :
    SendMoneySummaryCryptoInjectingActivity<SendMoneySummaryView, SendMoneySummaryCryptoView>(),
    SendMoneySummaryView {

    companion object {
        /**
         * Unlike the fiat start, this sets no request-money id extra.
         */
        @MethodMarker
        fun start(context: Context, senderAccountId: Long, recipient: Recipient) =
            with(Intent(context, SendMoneySummaryCryptoActivity::class.java)) {
                putExtra("EXTRA_SENDER_ACCOUNT_ID", senderAccountId)
                putExtra("EXTRA_RECIPIENT", recipient)
            }.run(context::startActivity)
    }

    /**
     * Points at the presenter contract interface, which SendMoneySummaryCryptoPresenter
     * implements.
     */
    override val presenterClass = SendMoneySummaryCryptoView::class.java

    /**
     * The levels data is ignored, so the successful screen opens the same way whatever is passed.
     */
    override fun openTransactionSuccessfulScreen(levelsInfo: LevelsInfo?) {
        router.openTransactionSuccessful(this, true)

    }

    override fun openTransactionPendingScreen() {
        router.openTransactionPending(this, true)
    }

    override fun showAddMoneySuccess(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startForSuccessfulTransactionAddMoney(
            this,
            levelsInfo,
            binding.detailsItem3.rightLabel
        )
    }

    override fun openTransactionReviewScreen() {
        router.openTransactionReview(this, true)
    }

    override fun showExploreLevelsSuccess(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startForSuccessfulTransactionExploreLevels(
            this,
            levelsInfo,
            binding.detailsItem3.rightLabel
        )
    }

    override fun showKycSuccess(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startForSuccessfulTransactionKyc(
            this,
            levelsInfo,
            binding.detailsItem3.rightLabel
        )
    }
}
