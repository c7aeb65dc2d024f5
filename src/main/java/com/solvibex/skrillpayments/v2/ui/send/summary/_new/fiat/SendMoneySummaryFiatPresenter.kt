/*
 * Extends the shared send-money summary presenter with the card-payment steps for fiat transfers.
 * When a preview arrives, showPreview lets the base class render it, then tells the view whether
 * the payment is by card and whether a CVV is needed, and preselects the card option from the
 * response. On confirm, card payments may first open a gambling-purpose screen, then a CVV screen,
 * each launched with its own request code. onActivityResult routes those results back to the view
 * and asks it to refresh. Non-card payments are sent straight away.
 */
package com.solvibex.skrillpayments.v2.ui.send.summary._new.fiat

import android.app.Activity
import android.content.Intent

import androidx.annotation.VisibleForTesting

import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import session.CurrencyRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import com.solvibex.skrillpayments.core.data.repository.SendMoneyRepository2
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.send.SendPreviewResponseV2
import com.solvibex.skrillpayments.v2.ui.levels.helper.LevelsHelper
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.mapper.P2pMapper
import com.solvibex.skrillpayments.v2.ui.send.summary._new.SendMoneySummaryPresenter

class SendMoneySummaryFiatPresenter(
    sendMoneyRepository: SendMoneyRepository2, currencyRepository: CurrencyRepository,
    sessionStorage: SessionStorage, remoteConfigRepository: RemoteConfigRepository, levelsRepository: LevelsRepository,
    levelsHelper: LevelsHelper, p2pMapper: P2pMapper, tracker: Tracker
) : SendMoneySummaryPresenter<SendMoneySummaryFiatView>(
    sendMoneyRepository,
    currencyRepository, sessionStorage, remoteConfigRepository, levelsRepository, levelsHelper, p2pMapper,
    tracker
), SendMoneySummaryFiatContract {

    companion object {
        /**
         * These request codes tell onActivityResult which launched screen is returning, so they
         * must stay distinct from each other.
         */
        private const val OPEN_PAYMENT_OPTION_REQUEST_CODE = 1001
        private const val OPEN_GAMBLING_PURPOSE_REQUEST_CODE = 1002
        private const val OPEN_CVV_REQUEST_CODE = 1003

        /**
         * The match is exact and case-sensitive, so "retail" would not count and the CVV would
         * stay required.
         */
        private fun isRetail(supportedPurpose: String) = "RETAIL" == supportedPurpose
    }

    override fun openPaymentOptions() {
        withView { it.openPaymentOptionScreen(OPEN_PAYMENT_OPTION_REQUEST_CODE) }
    }

    @VisibleForTesting
    fun updateSelectedPayment(response: SendPreviewResponseV2) {
        // Does nothing when the preview has no card option; the instrument id is turned into a
        // string because updatePaymentOption takes strings, as in handlePaymentOptionResult.
        response.payWith.cardPaymentOption?.let { cardPaymentOption ->
            val id = cardPaymentOption.id
            val instrumentId = cardPaymentOption.paymentInstrument.id
            withView { it.updatePaymentOption(id, instrumentId.toString()) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unknown request codes get no action here, after the base class has had its turn.
        when (requestCode) {
            OPEN_PAYMENT_OPTION_REQUEST_CODE ->
                handlePaymentOptionResult(resultCode, data)

            OPEN_GAMBLING_PURPOSE_REQUEST_CODE ->
                handleGamblingPurposeResult(resultCode, data)

            OPEN_CVV_REQUEST_CODE ->
                handleCvvResult(resultCode, data)
        }
    }

    private fun handlePaymentOptionResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                val paymentOptionId = it.getStringExtra("EXTRA_PAYMENT_OPTION")
                val paymentInstrumentId = it.getStringExtra("EXTRA_PAYMENT_INSTRUMENT")
                // Both extras must be present; a result carrying only one of them is ignored
                // rather than applied in part.
                if (paymentOptionId != null && paymentInstrumentId != null) {
                    withView { view -> view.updatePaymentOption(paymentOptionId, paymentInstrumentId) }
                }
            }
        }
    }

    private fun handleGamblingPurposeResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                val isGamblingPurpose = intent.getBooleanExtra("EXTRA_IS_GAMBLING_PURPOSE", false)
                withView { view ->
                    view.showPaymentDetails(isGamblingPurpose = isGamblingPurpose)
                    view.refreshScreen()
                }
            }
        } else {
            // Any non-OK result, including the user backing out, cancels the payment; an OK result
            // with no data does nothing.
            withView { it.onPaymentCancelled() }
        }
    }

    private fun handleCvvResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                val cvv: String? = intent.getStringExtra("EXTRA_CVV")
                // An OK result without a CVV extra leaves the screen unchanged, so the payment is
                // neither sent nor cancelled.
                cvv?.let {
                    withView { view ->
                        view.showPaymentDetails(cvv = it)
                        view.refreshScreen()
                    }
                }
            }
        } else {
            withView { it.onPaymentCancelled() }
        }
    }

    override fun showPreview(recipientData: RecipientData, response: SendPreviewResponseV2) {
        super.showPreview(recipientData, response)
        // Runs after the base rendering, so these card-specific values are applied last.
        applyCardPaymentState(response)
        updateSelectedPayment(response)
    }

    private fun applyCardPaymentState(response: SendPreviewResponseV2) {
        val isCardPayment = SendMoneySummaryPresenter.isCardPayment(response)
        // Starts true, so a card whose purpose is missing or is not RETAIL still asks for a CVV; a
        // non-card payment also reports true.
        var cvvRequired = true
        if (isCardPayment) {
            response.payWith.cardPaymentOption?.paymentInstrument?.supportedPurpose?.let { supportedPurpose ->
                if (isRetail(supportedPurpose)) {
                    cvvRequired = false
                }
            }
        }

        withView { it.showPaymentDetails(isCardPayment = isCardPayment, cvvRequired = cvvRequired) }
    }

    override fun confirmPayment(
        payWithData: PayWithData,
        senderAccountId: Long,
        recipientData: RecipientData,
        paymentOption: String?,
        paymentInstrument: String?
    ) {
        // Card payments go through the purpose and CVV checks; other payments are sent with no
        // purpose or CVV.
        if (payWithData.isCardPayment) {
            submitPayWithData(payWithData, senderAccountId, recipientData, paymentOption, paymentInstrument)
        } else {
            submitPayment(senderAccountId, recipientData, paymentOption, paymentInstrument)
        }
    }

    private fun submitPayment(
        senderAccountId: Long,
        recipientData: RecipientData,
        paymentOption: String?,
        paymentInstrument: String?
    ) {
        sendMoney(
            senderAccountId, recipientData, paymentOption, paymentInstrument
        )
    }

    private fun submitPayWithData(
        payWithData: PayWithData,
        senderAccountId: Long,
        recipientData: RecipientData,
        paymentOption: String?,
        paymentInstrument: String?
    ) {
        // The purpose check comes before the CVV check, so a card needing both opens the gambling
        // screen first; for example, purpose required, isGamblingPurpose null and cvv "123" still
        // opens the purpose screen.
        if (payWithData.isPurposeRequired && payWithData.isGamblingPurpose == null) {
            withView { it.openGamblingPurposeScreen(OPEN_GAMBLING_PURPOSE_REQUEST_CODE) }
        } else if (payWithData.cvv != null) {
            sendMoney(
                senderAccountId, recipientData, paymentOption, paymentInstrument, payWithData.isGamblingPurpose,
                payWithData.cvv
            )
        } else {
            // Reached when no purpose is pending and cvv is null; the result comes back through
            // handleCvvResult.
            withView { it.openCvvScreen(OPEN_CVV_REQUEST_CODE) }
        }
    }
}
