/*
 * Fiat variant of the send-money summary screen, where the payer also picks a payment option and
 * instrument. The presenter sets that choice through setPaymentSelection, and the activity sends
 * it back with every preview and confirm call. The presenter also opens the payment-options, CVV
 * and purpose-of-deposit screens with request codes. Meanwhile updatePayWithData builds up card,
 * gaming-purpose and CVV answers in payWithData, which is kept across activity recreation and sent
 * with confirmSendMoney. The status callbacks mirror the crypto screen but pass false to
 * startWentWrong and startSuccess.
 */
package com.solvibex.skrillpayments.v2.ui.send.summary._new.fiat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.model.send.CardPaymentInstrument
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.send.SendMoneyStatusActivity
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.cvv.SendMoneyCvvActivity
import com.solvibex.skrillpayments.v2.ui.send.paymentoptions.SendMoneyPaymentOptionsActivity
import com.solvibex.skrillpayments.v2.ui.send.purpose.SendMoneyPurposeOfDepositActivity
import com.solvibex.skrillpayments.v2.ui.send.summary._new.SendMoneySummaryBaseActivity

class SendMoneySummaryFiatActivity : SendMoneySummaryBaseActivity<SendMoneySummaryFiatView, SendMoneySummaryFiatContract>(), SendMoneySummaryFiatView {

    /**
     * These three fields are not saved in the instance state. After the activity is recreated they
     * stay null until the presenter sets them again.
     */
    private var paymentOption: String? = null
    private var paymentInstrument: String? = null
    private var cardPaymentInstrument: CardPaymentInstrument? = null

    private var payWithData: PayWithData = PayWithData()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only payWithData survives recreation; the payment selection and the card are lost.
        outState.putParcelable("EXTRA_PAY_WITH_DATA", payWithData)
    }

    override val presenterClass: Class<SendMoneySummaryFiatContract> = SendMoneySummaryFiatContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null on a fresh launch, and a bundle with no such parcel keeps the
        // default payWithData.
        savedInstanceState?.run {
            getParcelable<PayWithData>("EXTRA_PAY_WITH_DATA")?.let { payWithData = it }
        }
    }

    override fun onResume() {
        super.onResume()

        // paymentOption and paymentInstrument may still be null here if the presenter has not yet
        // called setPaymentSelection.
        presenter.previewSendMoney(senderAccountId, recipientData, paymentOption, paymentInstrument)
    }

    override fun updatePayWithData(isPayingWithCard: Boolean?, shouldAskForGamingPurpose: Boolean?, hasUploadGamingPurpose: Boolean?, cvv: String?) {
        // Merges the new answers in: a null argument keeps the current value. For example,
        // updatePayWithData(null, null, null, "123") changes only the cvv. As a result this method
        // cannot clear a field; resetPayWithData is the only way to do that.
        payWithData = PayWithData(
            isPayingWithCard ?: payWithData.isPayingWithCard,
            shouldAskForGamingPurpose ?: payWithData.shouldAskForGamingPurpose,
            hasUploadGamingPurpose ?: payWithData.hasUploadGamingPurpose,
            cvv ?: payWithData.cvv
        )
    }

    override fun openStatusScreen() {
        SendMoneyStatusActivity.startWentWrong(this, false)
    }

    override fun submitSend() {
        // Sends the answers gathered so far in payWithData together with the current payment
        // selection.
        presenter.confirmSendMoney(payWithData, senderAccountId, recipientData, paymentOption, paymentInstrument)
    }

    override fun setPaymentSelection(paymentOption: String, paymentInstrument: String) {
        this.paymentOption = paymentOption
        this.paymentInstrument = paymentInstrument
    }

    override fun setCardPaymentInstrument(cardPaymentInstrument: CardPaymentInstrument) {
        this.cardPaymentInstrument = cardPaymentInstrument
    }

    override fun openPaymentOptions(requestCode: Int) {
        SendMoneyPaymentOptionsActivity.start(this, requestCode, recipientData)
    }

    override fun openCvv(requestCode: Int) {
        // cardPaymentInstrument is null if the presenter never called setCardPaymentInstrument,
        // and it is passed on as is.
        SendMoneyCvvActivity.start(this, requestCode, cardPaymentInstrument)
    }

    override fun openPurposeOfDeposit(requestCode: Int) {
        SendMoneyPurposeOfDepositActivity.start(this, requestCode)
    }

    override fun resetPayWithData() {
        // Swaps in a new default instance, dropping every earlier answer, including the CVV.
        payWithData = PayWithData()
    }

    override fun showStatusWithFeeDetails(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startKycSuccess(this, levelsInfo, binding.tvFeeValue.text?.toString())
    }

    override fun showStatusWithFeeText(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startAddMoneySuccess(this, levelsInfo, binding.tvFeeValue.text?.toString())
    }

    override fun showStatusForLevels(levelsInfo: LevelsInfo?) {
        // levelsInfo is ignored; false is the fiat counterpart of the crypto screen's true.
        SendMoneyStatusActivity.startSuccess(this, false)
    }

    override fun showStatusWithFeeValue(levelsInfo: LevelsInfo) {
        SendMoneyStatusActivity.startExploreLevelsSuccess(this, levelsInfo, binding.tvFeeValue.text?.toString())
    }

    override fun showCardDetails(cardType: String, title: String, isEnabled: Boolean, showMasterCardDisclaimer: Boolean, showCardLimitsExceededDisclaimer: Boolean) {
        super.showCardDetails(cardType, title, isEnabled, showMasterCardDisclaimer, showCardLimitsExceededDisclaimer)

        // Runs after the base has drawn the card, adding a change action that lets the presenter
        // decide how to reopen payment selection.
        binding.payWithView.setSecondaryAction(R.string.change) {
            presenter.onChangePaymentMethodClicked()
        }
    }

    override fun showCurrencyDetails(currencyId: String, title: String, disclaimer: String?, isEnabled: Boolean) {
        super.showCurrencyDetails(currencyId, title, disclaimer, isEnabled)

        // Same change action as for cards, so every payment method shown can be switched.
        binding.payWithView.setSecondaryAction(R.string.change) {
            presenter.onChangePaymentMethodClicked()
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, senderAccountId: Long, recipientData: RecipientData) {
            // Uses the same extra keys as the crypto screen, so both screens can be started with
            // the same arguments.
            val intent = Intent(context, SendMoneySummaryFiatActivity::class.java)
            intent.putExtra("EXTRA_SENDER_ACCOUNT_ID", senderAccountId)
            intent.putExtra("EXTRA_RECIPIENT_DATA", recipientData)
            context.startActivity(intent)
        }
    }
}
