/*
 * Hosts the fiat send-money summary screen, which is started with a sender account, a recipient
 * and an optional request-money id. Beyond the shared summary view, it lets a tap on the option
 * card ask the presenter to change the payment option. It launches the payment-options screen and
 * pending-intent senders through Activity Result launchers, and it hands instrument submission to
 * the deposit flow. The router gets false where the crypto screen passes true.
 */
package com.fenretia.wallet.p2p.ui.send.summary.fiat

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import annotations.MethodMarker
import app.p2p.recipient.Recipient
import app.resource.ResourceIdsSecondary
import app.vip.levels.LevelsInfo
import com.fenretia.wallet.components.card.PaymentOptionView
import com.fenretia.wallet.p2p.ui.send.paymentoptions.SendMoneyPaymentOptionsActivity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity

class SendMoneySummaryFiatActivity : SendMoneySummaryFiatInjectingActivity<SendMoneySummaryFiatView, SendMoneySummaryFiatController>(),
    SendMoneySummaryFiatView {


    companion object {
        /**
         * A null requestMoneyId is still stored as an extra, with a null string value.
         */
        @MethodMarker
        fun start(context: Context, senderAccountId: Long, recipient: Recipient, requestMoneyId: String?) =
            with(Intent(context, SendMoneySummaryFiatActivity::class.java)) {
                putExtra("EXTRA_SENDER_ACCOUNT_ID", senderAccountId)
                putExtra("EXTRA_RECIPIENT", recipient)
                putExtra("EXTRA_REQUEST_MONEY_ID", requestMoneyId)
            }.run(context::startActivity)
    }

    /**
     * The launchers are created in property initializers so that registration happens before the
     * activity starts, as the Activity Result API requires; registering in a later callback would
     * throw.
     */
    private val paymentOptionsLauncher: ActivityResultLauncher<SendMoneyPaymentOptionsActivity.SendMoneyContract.Input> =
        registerForActivityResult(
            SendMoneyPaymentOptionsActivity.SendMoneyContract()
        ) { result -> onPaymentOptionResult(result) }

    /**
     * The request code given to launchIntentSender is not forwarded, so handleActivityResult
     * receives only the result code and data.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            handleActivityResult(result.resultCode, result.data)
        }

    override val presenterClass = SendMoneySummaryFiatController::class.java


    override fun showValue(value: String) {
    }

    /**
     * The deposit uses the recipient's currency, together with the instrument id and request code
     * supplied by the presenter.
     */
    override fun submitInstrument(instrumentId: String, requestCode: Int) {
        depositFlow.launchDeposit(this, instrumentId, requestCode, recipient.currency.id)
    }

    /**
     * The listener is attached after the super call, so it is the last one set on the card;
     * showCurrencyOption attaches the same listener.
     */
    override fun showCardOption(cardType: String, title: String, isEnabled: Boolean) {
        super.showCardOption(cardType, title, isEnabled)
        binding.paymentOption.setOnCardClickedListener { presenter.onChangePaymentOption() }
    }

    /**
     * The levels data is not used; the router receives only this activity and false.
     */
    override fun openTransactionSuccessfulScreen(levelsInfo: LevelsInfo?) {
        router.openTransactionSuccessful(this, false)
    }

    override fun openTransactionPendingScreen() {
        router.openTransactionPending(this, false)
    }

    override fun launchIntentSender(requestCode: Int, intent: PendingIntent) {
        intentSenderLauncher.launch(
            IntentSenderRequest.Builder(intent.intentSender).build()
        )
    }

    override fun showCurrencyOption(currencyId: String, title: String, isEnabled: Boolean) {
        super.showCurrencyOption(currencyId, title, isEnabled)
        binding.paymentOption.setOnCardClickedListener { presenter.onChangePaymentOption() }
    }

    /**
     * Passes the recipient and the request-money id; the chosen option comes back through
     * onPaymentOptionResult.
     */
    override fun openPaymentOptions() {
        paymentOptionsLauncher.launch(
            SendMoneyPaymentOptionsActivity.SendMoneyContract.Input(recipient, requestMoneyId)
        )
    }

    override fun showAddMoneySuccess(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startForSuccessfulTransactionAddMoney(
            this,
            levelsInfo,
            binding.detailsItem3.rightLabel
        )
    }

    override fun openTransactionReviewScreen() {
        router.openTransactionReview(this, false)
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
