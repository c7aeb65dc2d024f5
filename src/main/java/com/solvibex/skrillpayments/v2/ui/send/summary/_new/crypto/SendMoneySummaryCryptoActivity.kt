/*
 * Crypto variant of the send-money summary screen, opened by start with the sender account id and
 * recipient data as intent extras. On every resume it asks the presenter to preview the transfer,
 * and submitSend hands the same two values to sendMoneyFromAccount. The presenter answers through
 * view callbacks, each of which opens a SendMoneyStatusActivity screen. Here startWentWrong and
 * startSuccess get true as their second argument, and callbacks that carry levels info also pass
 * along the fee shown on screen.
 */
package com.solvibex.skrillpayments.v2.ui.send.summary._new.crypto

import android.content.Context
import android.content.Intent
import com.solvibex.skrillpayments.v2.data.model.send.CardPaymentInstrument
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.send.SendMoneyStatusActivity
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.summary._new.SendMoneySummaryBaseActivity
import com.solvibex.skrillpayments.v2.ui.send.summary._new.SendMoneySummaryView

class SendMoneySummaryCryptoActivity :
    SendMoneySummaryBaseActivity<Any, SendMoneySummaryCryptoContract>(), SendMoneySummaryView {

    override val presenterClass: Class<SendMoneySummaryCryptoContract> = SendMoneySummaryCryptoContract::class.java

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so the preview is asked for again each
        // time the user comes back to this screen.
        presenter.previewSendMoney(senderAccountId, recipientData)
    }

    override fun openStatusScreen() {
        SendMoneyStatusActivity.startWentWrong(this, true)
    }

    override fun submitSend()  {
        presenter.sendMoneyFromAccount(senderAccountId, recipientData)
    }

    /**
     * Left empty, because this screen keeps no card instrument: a card sent by the presenter is
     * dropped.
     */
    override fun setCardPaymentInstrument(cardPaymentInstrument: CardPaymentInstrument) {

    }

    override fun showStatusWithFeeText(levelsInfo: LevelsInfo) {
        // The safe call passes null when the fee view has no text, so the status screen must
        // accept a missing fee.
        SendMoneyStatusActivity.startAddMoneySuccess(this, levelsInfo, binding.tvFeeValue.text?.toString())
    }

    override fun showStatusWithFeeDetails(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startKycSuccess(this, levelsInfo, binding.tvFeeValue.text?.toString())
    }

    override fun showStatusForLevels(levelsInfo: LevelsInfo?) {
        // levelsInfo is ignored here; only the flag decides what the success screen shows.
        SendMoneyStatusActivity.startSuccess(this, true)
    }

    override fun showStatusWithFeeValue(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startExploreLevelsSuccess(this, levelsInfo, binding.tvFeeValue.text?.toString())
    }

    companion object {
        @JvmStatic
        fun start(context: Context, senderAccountId: Long, recipientData: RecipientData) {
            val intent = Intent(context, SendMoneySummaryCryptoActivity::class.java)
            intent.putExtra("EXTRA_SENDER_ACCOUNT_ID", senderAccountId)
            intent.putExtra("EXTRA_RECIPIENT_DATA", recipientData)
            context.startActivity(intent)
        }
    }
}
