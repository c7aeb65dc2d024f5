/*
 * Presenter for the send-money amount screen: it sets up the view for the recipient's currency,
 * loads send options through the repository and requests send previews for entered amounts.
 * Options load in requestOptions; on success onOptionsLoaded shows them and calls applyOptions,
 * which may fetch one preview. Later amounts reach showAmountLimitError and, if validateAmount
 * accepts them, are emitted into amountFlow. A listener waits out a pause in input and previews
 * only the newest amount. amountFlow exists only between showSenderAccountInfo and onStop, so
 * amounts outside that window get no preview.
 */
package com.fenretia.wallet.p2p.ui.send.amount.content

import activityresult.DecimalInputFilter
import extensions.formatDecimal
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider as PresenterFacade
import app.p2p.recipient.Recipient2
import app.p2p.repository.SendMoneyRepository
import app.p2p.sender.AccountBalance
import app.p2p.sendmoney.SendMoneyBaseView
import app.p2p.sendmoney.SendMoneyView
import app.p2p.errors.P2pErrorHandler as SendMoneyCallbacks
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import consent.type.SendPreviewRequest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import java.math.BigDecimal

abstract class SendMoneyAmountContentPresenter<V : SendMoneyView, VS>(
    presenterFacade: PresenterFacade,
    private val sendMoneyRepo: SendMoneyRepository
) : BasePresenter<V>(presenterFacade), SendMoneyBaseView<V, VS>, SendMoneyCallbacks.ErrorCallback {

    companion object

    /**
     * Null until showSenderAccountInfo creates it, and set back to null in onStop;
     * showAmountLimitError emits only while it is non-null.
     */
    private var amountFlow: MutableSharedFlow<BigDecimal>? = null

    override fun showSenderAccountInfo(senderAccountId: Long, recipient: Recipient2) {
        // Each call builds a new flow and launches a new listener, replacing the reference held in
        // amountFlow.
        createAmountFlow(senderAccountId, recipient)
    }

    override fun showSenderConfirmation(senderData: AccountBalance, recipient: Recipient2) {
        bw { it.showSenderAccount(senderData.accountId, recipient) }
    }

    @CallSuper
    override fun showConfirmation(senderData: AccountBalance, recipient: Recipient2) {
        bw { view ->
            view.showRecipientAndSender(recipient, senderData)
            // The recipient currency's decimal places set both the input filter and the zero hint,
            // so the hint and the accepted input share one precision.
            val decimalLength = recipient.currency.decimalPlaces
            view.setDecimalInputFilter(DecimalInputFilter(10, decimalLength))
            view.showFormattedHint(BigDecimal.ZERO.formatDecimal(decimalLength))
            view.showCurrencyName(recipient.currency.tickerOrCurrencyId)
            view.showCurrency(recipient.currency.tickerOrCurrencyId)
            // Options and preview both restart from InitialState before any loading begins.
            view.showOptionsState(UiState.InitialState)
            view.showPreviewState(UiState.InitialState)
        }
        val message = recipient.message
        // A null or empty message opens the currency chooser, and only a non-empty message is
        // shown as an error; for example "" opens the chooser and "Limit reached" shows that text.
        when {
            message != null -> {
                when {
                    message.isEmpty() -> {
                        bw { it.showCurrencyChooser() }
                    }
                    else -> {
                        bw { it.showErrorMessage(message) }
                    }
                }
            }
            else -> {
                bw { it.showCurrencyChooser() }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        bw { it.showRecipientDetails() }
    }

    override fun showMessage(messageResId: Int) {
        bw { it.showMessageRes(messageResId) }
    }

    override fun showMessage(message: String?) {
        when {
            // An empty string is handled like null: the info message is cleared and the currency
            // chooser opens.
            message.isNullOrEmpty() -> {
                bw { view ->
                    view.showInfoMessage(null)
                    view.showCurrencyChooser()
                }
            }
            else -> {
                bw { view ->
                    view.showInfoMessage(message)
                    view.showErrorMessage(message)
                }
            }
        }
    }

    override fun showErrorDialog(titleResId: Int, messageResId: Int) {
        bw { it.showTitleAndMessage(titleResId, messageResId) }
    }

    override fun showAmountLimitError(
        amount: BigDecimal?,
        minAmount: BigDecimal,
        maxAmount: BigDecimal
    ) {
        // A null amount leaves the shown amount unchanged, but it is still validated and, if
        // accepted, previewed as zero.
        bw { view ->
            if (amount != null) {
                view.showAmount(amount)
            }
            view.showPreviewState(UiState.InitialState)
        }
        if (validateAmount(amount, minAmount, maxAmount)) {
            when (val flow = amountFlow) {
                null -> bw { it.showCancelDialog() }
                else -> {
                    bw { view ->
                        view.showPreviewState(UiState.EmptyState)
                        view.showCancelDialog()
                    }
                    // With replay 1 and DROP_OLDEST, tryEmit never fails to emit; a newer amount
                    // displaces any older one still in the buffer.
                    flow.tryEmit(amount ?: BigDecimal.ZERO)
                }
            }
        } else {
            bw { it.showCancelDialog() }
        }
    }

    override fun showError(message: String) {
        // Only a non-empty message is counted as added; the view receives the message in both
        // cases.
        if (message.isNotEmpty()) {
            trackEvent("send_money_amount_message_added")
        }
        bw { it.showInitialMessage(message) }
    }

    override fun showRetry() {
        bw { it.hideKeyboard() }
    }

    override fun hideLoading() {
        bw { it.showInitialMessage(null) }
    }

    override fun showUnknownError(throwable: Throwable) {
        onError(throwable)
    }

    @CallSuper
    protected open fun onOptionsLoaded(
        options: Options,
        senderData: AccountBalance,
        recipient: Recipient2,
        recipientCurrencyDecimalPlaces: Int
    ) {
        // The view updates come first, then the amount hint, then applyOptions, which may start a
        // preview request.
        bw { view ->
            view.hideLoading()
            view.showNextButton()
            view.showOptionsState(UiState.Loaded(options))
            view.showCancelDialog()
        }
        showRecipientAmountHint(recipient)
        applyOptions(options, recipient, senderData.accountId)
    }

    @CallSuper
    protected open fun handleOptionsError(
        throwable: Throwable,
        senderData: AccountBalance,
        decimalPlaces: Int
    ) {
        // On failure, loading ends and the options area shows the error; no preview is requested.
        bw { view ->
            view.hideLoading()
            view.showOptionsState(UiState.Error(throwable))
            view.showCancelDialog()
        }
    }

    @VisibleForTesting
    fun applyOptions(options: Options?, recipient: Recipient2, senderAccountId: Long) {
        val transactionPurposes = options?.transactionPurposes
        if (transactionPurposes?.isNotEmpty() == true) {
            bw { it.showTransactionPurposes(transactionPurposes) }
            if (recipient.transactionPurpose == null) {
                bw { it.showEmptyState() }
            } else {
                fetchSendPreview(senderAccountId, recipient)
            }
        }
    }

    private fun fetchSendPreview(senderAccountId: Long, recipient: Recipient2) {
        launchCoroutine {
            // Any thrown failure, including a repository error, goes to handlePreviewError rather
            // than escaping the coroutine.
            runCatching {
                // A recipient without an amount is previewed with zero.
                val amount = recipient.amount ?: BigDecimal.ZERO
                requestSendPreview(amount, senderAccountId, recipient)
            }
                .onSuccess { handlePreviewSuccess(it) }
                .onFailure { handlePreviewError(it) }
        }
    }

    private fun createAmountFlow(senderAccountId: Long, recipient: Recipient2) {
        // replay = 1 keeps the latest amount, so a subscriber that starts after an emission still
        // receives it.
        val flow = MutableSharedFlow<BigDecimal>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // Only the latest amount is previewed, after a short pause in input
        val flowListener = flow
            .flatMapLatest { amount ->
                flow {
                    // For example, if 1, 12 and 123 arrive less than 750 ms apart, flatMapLatest
                    // cancels the first two waits and only 123 is sent to the repository.
                    delay(750L)
                    emit(requestSendPreview(amount, senderAccountId, recipient))
                }.catch { handlePreviewError(it) }
            }
            .onEach {
                handlePreviewSuccess(it)
            }
            .catch {
                // A failed preview request is handled per amount above, so it neither ends the flow
                // nor is repeated. Any other error is shown first and then rethrown so that retry()
                // below resubscribes.
                handlePreviewError(it)
                throw it
            }
            .retry()

        launchFlow(flowListener)
        // The reference is stored only after the listener is launched.
        amountFlow = flow
    }

    /**
     * The request carries the recipient's contact, currency id and the id of the chosen
     * transaction purpose (null when none is chosen); a successful response is cached.
     */
    private suspend fun requestSendPreview(
        amount: BigDecimal,
        senderAccountId: Long,
        recipient: Recipient2
    ): SendPreviewResponse = sendMoneyRepo.getPreview(
        SendPreviewRequest(
            senderAccountId = senderAccountId,
            recipientContact = recipient.contact,
            recipientCurrency = recipient.currency.id,
            amount = amount,
            transactionPurposeKey = recipient.transactionPurpose?.id
        ),
        cacheResponseOnSuccess = true
    )

    private fun handlePreviewSuccess(response: SendPreviewResponse) {
        bw { view ->
            view.showPreviewState(UiState.Loaded(response))
            view.showCancelDialog()
        }
    }

    private fun handlePreviewError(throwable: Throwable) {
        bw { view ->
            view.showPreviewState(UiState.Error(throwable))
            view.showCancelDialog()
        }
    }

    /**
     * Returning true starts a preview for the amount, while false only refreshes the view; the
     * amount may be null.
     */
    protected abstract fun validateAmount(
        amount: BigDecimal?,
        minAmount: BigDecimal,
        maxAmount: BigDecimal
    ): Boolean

    protected fun onRecipientFeeUpdated(recipient: Recipient2) {
        // Does nothing unless the recipient has a transaction purpose; otherwise it shows the
        // amount hint, the empty state and the purpose's title.
        recipient.transactionPurpose?.let { transactionPurposeTranslated ->
            showRecipientAmountHint(recipient)
            bw { view ->
                view.showEmptyState()
                view.showTransactionPurpose(transactionPurposeTranslated.title)
            }
        }
    }

    private fun showRecipientAmountHint(recipient: Recipient2) {
        val amount = recipient.amount ?: return
        // The warning shows only for positive amounts: a null amount returns early, and 0 shows
        // nothing, while 5.00 shows a warning.
        if (amount > BigDecimal.ZERO) {
            bw { it.showAmountWarning(amount) }
        }
    }

    protected fun requestOptions(
        senderData: AccountBalance,
        recipient: Recipient2,
        recipientCurrency: Currency
    ) {
        // The options area shows EmptyState while the request runs.
        bw { view ->
            view.showLoading()
            view.showOptionsState(UiState.EmptyState)
            view.showCancelDialog()
        }
        launchCoroutine {
            val optionsResult = runCatching {
                // Cached options are allowed, and the result is passed on with the recipient
                // currency's decimal places.
                sendMoneyRepo.getOptions(
                    recipient.contact,
                    recipientCurrency.id,
                    senderData.currency.id,
                    useCachedResponse = true
                )
            }

            optionsResult
                .onSuccess { onOptionsLoaded(it, senderData, recipient, recipientCurrency.decimalPlaces) }
                .onFailure { handleOptionsError(it, senderData, recipientCurrency.decimalPlaces) }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Only the reference is dropped, so amounts arriving after stop are not emitted until
        // showSenderAccountInfo creates a new flow.
        amountFlow = null
    }

    protected fun trackEvent(eventName: String) {
        // Sends the event name together with analyticsTracker, which is not declared in this
        // class.
        AnalyticsTracker.trackEvent(analyticsTracker, eventName)
    }

}
