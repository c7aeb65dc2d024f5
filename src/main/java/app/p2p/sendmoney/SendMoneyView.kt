/*
 * Screen contract for the send-money flow, which a presenter drives step by step. It covers amount
 * entry and validation, recipient and sender display, currency and purpose choice, preview,
 * confirmation and result. On top of the ProgressErrorView basics, it receives async results as
 * UiState wrappers for options and preview.
 */
package app.p2p.sendmoney

import activityresult.DecimalInputFilter
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.p2p.recipient.Recipient2
import app.p2p.recipient.TransferPurpose
import app.p2p.sender.AccountBalance
import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.ui.send.amount.content.UiState
import java.math.BigDecimal

interface SendMoneyView : ProgressErrorView {

    /**
     * Redeclares showLoading from ProgressErrorView without a body, so implementers must still
     * supply it.
     */
    override fun showLoading()

    fun showInfoMessage(message: String?)

    fun showFormattedHint(formattedHint: String)

    fun showEmptyState()

    fun showAmountError()

    fun showAmount(amount: BigDecimal)

    /**
     * Both arguments are string resource ids, not text, and the implementer resolves them.
     */
    fun showTitleAndMessage(@StringRes titleResId: Int, @StringRes messageResId: Int)

    fun showInitials(initials: String)

    fun showRecipientAndSender(recipient: Recipient2, senderData: AccountBalance)

    /**
     * The UiState wrapper carries the loading, content or error state of the options request.
     */
    fun showOptionsState(state: UiState<Options>)

    fun showTransactionPurposes(transactionPurposes: List<TransferPurpose>)

    fun showTransactionPurpose(transactionPurpose: String)

    fun showPreviewLoading()

    fun hideKeyboard()

    fun showNextButton()

    fun showSuccess()

    fun showFeeInfo()

    fun showCurrencyChooser()

    fun showErrorMessage(message: String)

    fun showSenderAccount(senderAccountId: Long, recipient: Recipient2)

    /**
     * Preview responses arrive wrapped in UiState, like options.
     */
    fun showPreviewState(state: UiState<SendPreviewResponse>)

    fun showMaxAmountError()

    fun setDecimalInputFilter(decimalInputFilter: DecimalInputFilter)

    fun showDateSelector()

    fun hideProgress2()

    fun showAmountWarning(amount: BigDecimal)

    fun dismiss()

    fun showInitialMessage(initialMessage: String?)

    fun showRecipientDetails()

    fun showCurrency(currencyId: String)

    fun showCurrencyName(currencyId: String)

    fun showReview()

    /**
     * Takes a resource id, unlike showErrorMessage and showInfoMessage, which take text.
     */
    fun showMessageRes(@StringRes messageResId: Int)

    fun showCancelDialog()

    /**
     * Shows the bounds alone, with no entered amount, unlike showAmountLimitError.
     */
    fun showAmountRange(minAmount: BigDecimal, maxAmount: BigDecimal)
}
