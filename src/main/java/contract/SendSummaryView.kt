/*
 * Declares the calls a presenter for the send money summary screen must handle, bound to a
 * SendMoneySummaryView through MvpPresenter. Most calls receive the current SummaryState as an
 * argument, so the screen state travels with each call rather than being read from the presenter.
 * The calls cover showing the recipient and summary, payment progress, options, errors and
 * readiness, user confirmation, disclaimer, cancel and dismiss, and the results coming back from
 * SCA, transfer, CVV and activity flows.
 */
package contract

import android.content.Intent
import app.mvp.MvpPresenter
import app.p2p.recipient.Recipient2
import app.form.DynamicView
import activation.sca.ScaResult2
import com.fenretia.wallet.p2p.ui.common.model.TransferResult
import com.fenretia.wallet.p2p.ui.send.cvv.CvvResult
import com.fenretia.wallet.p2p.ui.send.paymentoptions.PaymentOptionResult
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryView
import com.fenretia.wallet.p2p.ui.send.summary.SummaryState

interface SendSummaryView<V : SendMoneySummaryView> : MvpPresenter<V> {
    fun showRecipient(recipient: Recipient2)
    /**
     * Both requestMoneyId and dynamicView may be null; the dynamic views are keyed by Int.
     */
    fun showSendSummary(
        recipient: Recipient2,
        requestMoneyId: String?,
        state: SendSummaryUiState,
        dynamicView: Map<Int, DynamicView>?
    )

    fun showPaymentProgress(paymentState: SummaryState)
    fun showRequestMoneyRecipient(
        recipient: Recipient2,
        requestMoneyId: String?,
        paymentState: SummaryState
    )

    fun showPaymentOptions(paymentState: SummaryState)
    fun onPaymentOptionResult(result: PaymentOptionResult, state: SummaryState)
    fun showPaymentError(paymentState: SummaryState)
    fun showPaymentReady(paymentState: SummaryState)
    fun onConfirmClicked(paymentState: SummaryState)
    fun onDisclaimerAccepted(paymentState: SummaryState)
    fun onCancelRequested(paymentState: SummaryState)
    fun onDismissed(paymentState: SummaryState)
    /**
     * Unlike the other result calls, this one receives only the account id and no SummaryState.
     */
    fun onScaResult(result: ScaResult2, defaultSenderAccountId: Long)
    fun onTransferResult(defaultSenderAccountId: Long, paymentState: SummaryState, result: TransferResult)
    fun onCvvResult(result: CvvResult, defaultSenderAccountId: Long, paymentState: SummaryState)
    /**
     * Takes the raw activity result code and optional Intent together with the current state.
     */
    fun onActivityResult(state: SummaryState, resultCode: Int, data: Intent?)
}
