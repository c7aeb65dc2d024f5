/*
 * Drives the send-money amount screen: it fills the view with sender and recipient data, loads the
 * amount limits and balances for the chosen currency, turns in-range amount input into debounced
 * send-preview requests, and builds the summary configuration. Every view change goes through
 * runOnView with a small action object, so the view is reached only through those actions. Message
 * and summary events are posted with sendEvent using the same types that the init block subscribes
 * to, and those handlers update the view and analytics. Subclasses supply error-reason handling,
 * the recipient registration check and the send button label. startPreview must run before amounts
 * can reach the preview stream.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount.content

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.ApiException
import app.p2p.repository.SendMoneyRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType
import com.solvibex.skrillpayments.util.AnalyticsEvents
import com.solvibex.skrillpayments.util.DecimalDigitsInputFilter
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.data.model.send.Options
import com.solvibex.skrillpayments.v2.data.model.sendcrypto.SendPreviewResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.send.contact.RecipientContact
import com.solvibex.skrillpayments.v2.ui.send.summary.SendMoneySummaryConfiguration
import com.fenretia.wallet.utils.DecimalFormatter
import com.fenretia.wallet.utils.MessageFormatter
import com.fenretia.wallet.utils.TextUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

abstract class SendMoneyAmountContentPresenter<V : SendMoneyAmountContentView, VS>(
    tracker: Tracker,
    private val sendMoneyRepo: SendMoneyRepository
) : BasePresenter<V>(tracker), SendMoneyAmountContract<V, VS> {

    init {
        // Handlers are chosen by event class: a SendMoneySummaryConfiguration goes to
        // updateSummary, a String goes to showMessage, and the Any subscription clears the
        // message; removeMessage posts a bare Object to reach that last handler.
        subscribeToEvent(SendMoneySummaryConfiguration::class.java, Consumer<Any> { updateSummary(it as SendMoneySummaryConfiguration) })
        subscribeToEvent(Any::class.java, Consumer<Any> { clearMessage() })
        subscribeToEvent(String::class.java, Consumer<Any> { showMessage(it as String) })
    }

    /**
     * Null until startPreview creates it and again after onViewStopped; onAmountChanged uses a
     * safe call, so amounts entered while it is null never reach the preview request.
     */
    private var amountSubject: PublishSubject<BigDecimal>? = null

    /**
     * The title defaults to the generic error string, so most callers pass only messageResId by
     * name.
     */
    protected fun showErrorDialog(@StringRes titleResId: Int = R.string.error, @StringRes messageResId: Int) {
        runOnView(ShowErrorDialogAction(titleResId, messageResId))
    }

    /**
     * Returning true makes handleLoadError skip the dialog mapping in handleSendError for that
     * reason; the view reset and progress hiding still happen.
     */
    abstract fun isReasonHandled(reason: ErrorType): Boolean

    /**
     * Its negation is stored in the summary configuration built by proceedToSummary.
     */
    abstract fun isRecipientRegisteredNow(): Boolean

    /**
     * Used as the analytics event name each time updateSummary runs.
     */
    abstract fun sendButtonLabel(): String

    /**
     * Overrides must call super so the limits start at zero; decimalPlaces is not used here and is
     * passed for subclasses.
     */
    @CallSuper
    protected open fun resetAmounts(v: V, decimalPlaces: Int) {
        v.setAmountLimits(BigDecimal.ZERO, BigDecimal.ZERO)
    }

    override fun setupView(senderData: SenderData, recipientData: RecipientData) {
        runOnView { view ->
            resetAmounts(view, recipientData.getCurrency().getDecimalPlaces())
            view.showSender(senderData)
            view.showRecipient(recipientData)
            view.showRecipientDetails(recipientData)
            // The amount filter uses 10 and the recipient currency's decimal places, so input
            // follows the currency being received.
            view.setAmountInputFilter(DecimalDigitsInputFilter(10, recipientData.getCurrency().getDecimalPlaces()))
            view.setCurrency(recipientData.getCurrency().getId())
        }
    }

    override fun startPreview(senderAccountId: Long, recipientContact: RecipientContact, recipientCurrencyId: String) {
        // Each call replaces amountSubject with a new subject and a new subscription; the earlier
        // subscription stays registered through addDisposable.
        fetchPreview(senderAccountId, recipientContact, recipientCurrencyId)
    }

    /**
     * Debounces the entered amounts and loads a send preview for each of them; errors are handled and the stream
     * is resubscribed.
     */
    private fun fetchPreview(senderAccountId: Long, recipientContact: RecipientContact, recipientCurrencyId: String) {
        // debounce waits 750 ms of quiet, so typing 1, 12 and 120 quickly sends only 120.
        // flatMapSingle does not wait for earlier requests, so responses can arrive out of order.
        // After doOnError reports a failure, retry() resubscribes to the subject without limit, so
        // the failed amount is not sent again and only later amounts are.
        amountSubject = PublishSubject.create<BigDecimal>().apply {
            debounce(750L, TimeUnit.MILLISECONDS)
                .flatMapSingle { amount ->
                    sendMoneyRepo.getSendPreview(senderAccountId, recipientContact, recipientCurrencyId, amount)
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this@SendMoneyAmountContentPresenter::handleError)
                .retry()
                .subscribe { response -> runOnView(ShowPreviewAction(response)) }
                .also { addDisposable(it) }
        }
    }

    private fun clearMessage() {
        // Passes null to the view's showMessage, which is how a message is removed.
        runOnView(ClearMessageAction)
    }

    private fun showMessage(message: String) {
        // Only a non-empty message is tracked; an empty one still goes to the view.
        if (!TextUtils2.isEmpty(message)) {
            track("send_money_amount_message_added")
        }
        runOnView(ShowMessageAction(message))
    }

    override fun proceedToSummary(
        sendPreviewResponse: SendPreviewResponse,
        senderData: SenderData,
        recipientData: RecipientData,
        amount: String,
        message: String?
    ) {
        // amount must be a plain decimal string, because String.toBigDecimal throws
        // NumberFormatException otherwise. The unregistered flag is the negation of
        // isRecipientRegisteredNow, and the deposit flag is true only when the preview lists the
        // exact action "DEPOSIT".
        val data = SendMoneySummaryConfiguration(
            senderData.getCardProductCode(),
            recipientData.getContact(),
            recipientData.getCurrencyCode(),
            recipientData.getName(),
            recipientData.getAvatarUrl(),
            recipientData.getCountryName(),
            recipientData.getCountryCode(),
            sendPreviewResponse.getCustomerCurrency(),
            recipientData.getCurrency().getId(),
            sendPreviewResponse.getDisplayCustomerAmount(),
            amount.toBigDecimal(),
            sendPreviewResponse.getDisplayBruttoCustomerAmount(),
            sendPreviewResponse.getDisplayFxRate(),
            sendPreviewResponse.getDisplayTotalFeeAmount(),
            sendPreviewResponse.getFeeCurrency(),
            message,
            sendPreviewResponse.getFirstTransactionFeeApplied(),
            sendPreviewResponse.getNoQualifiedDepositFeeApplied(),
            !isRecipientRegisteredNow(),
            containsAction("DEPOSIT", sendPreviewResponse.getAvailableActions()),
            sendPreviewResponse.getFee(),
            sendPreviewResponse.isRecipientUnregistered()
        )
        // Matches the SendMoneySummaryConfiguration subscription in init, which routes it to
        // updateSummary to track and open the summary.
        sendEvent(data)
    }

    /**
     * Clear the amount data.
     */
    override fun resetAmount() {
        runOnView(ResetAmountAction)
    }

    override fun removeMessage() {
        // A new plain Object matches only the Any subscription, which clears the shown message.
        sendEvent(Object())
    }

    override fun addMessage(message: String) {
        // Matches the String subscription, so showMessage tracks it when it is non-empty and shows
        // it.
        sendEvent(message)
    }

    override fun onAmountChanged(amount: BigDecimal?, minAmount: BigDecimal, maxAmount: BigDecimal) {
        // The view always gets the update, which also clears the amount error. Only a positive
        // amount inside the inclusive limits is sent for preview. With min 1 and max 500: 0.5 and
        // 500.01 are not sent, while 1 and 500 are.
        runOnView(ShowAmountUpdateAction(amount))
        if (isAmountInRange(amount, minAmount, maxAmount)) amountSubject?.onNext(amount!!)
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // The view refresh runs after the base class has handled the start.
        runOnView(ResumeViewAction)
    }

    /**
     * Clear [amountSubject]
     */
    override fun onViewStopped() {
        super.onViewStopped()
        // Later calls to onAmountChanged are dropped until startPreview builds a new subject.
        amountSubject = null
    }

    protected fun loadOptions(senderData: SenderData, recipientData: RecipientData, recipientCurrency: Currency) {
        // Shows progress, hides the old preview and clears the error before the request. Progress
        // is hidden again by ShowOptionsLimitsAction on success or by HideProgressAction on
        // failure.
        runOnView(ResetViewAction)
        val disposable = sendMoneyRepo.getOptions(
            recipientData.getContact(),
            recipientCurrency.getId(),
            senderData.getCurrency().getId()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The recipient amount and decimal places come from the arguments captured when
                // loadOptions was called.
                handleOptions(
                    it, senderData, recipientData.getAmount(), recipientCurrency.getDecimalPlaces()
                )
            }, {
                handleLoadError(it, senderData, recipientCurrency.getDecimalPlaces())
            })
        addDisposable(disposable)
    }

    @CallSuper
    protected open fun handleOptions(
        options: Options, senderData: SenderData, recipientDataAmount: BigDecimal?, recipientCurrencyDecimalPlaces: Int
    ) {
        runOnView(ShowOptionsLimitsAction(options))
        // The recipient amount is prefilled only when it is strictly positive; null and zero leave
        // the field alone.
        if (null != recipientDataAmount && recipientDataAmount > BigDecimal.ZERO) {
            runOnView(ShowRecipientAmountAction(recipientDataAmount))
        }
        // The eligible balance from the options is preferred; the sender's own balance is used
        // only when it is null.
        val balance = options.getDisplayEligibleBalance() ?: senderData.getBalance()
        runOnView(ShowBalanceAction(balance, senderData))
        // The warning is either shown with the ineligible list or hidden, so it never keeps a
        // stale state from an earlier load.
        if (options.hasIneligibleBalances()) {
            runOnView(ShowIneligibleBalancesAction(options))
        } else {
            runOnView(HideBalanceWarningAction)
        }
    }

    @CallSuper
    protected open fun handleLoadError(throwable: Throwable, senderData: SenderData, decimalPlaces: Int) {
        // Errors that are not ApiException become UNKNOWN. The view is reset to zero limits and
        // the sender's balance before any dialog, and progress is hidden last on every path.
        val reason = if (throwable is ApiException) throwable.reason else ErrorType.UNKNOWN
        runOnView(ResetWithSenderAction(decimalPlaces, senderData))
        when {
            isReasonHandled(reason) -> {
                // no-op;
            }

            else -> handleSendError(reason, throwable)
        }
        runOnView(HideProgressAction)
    }

    private fun handleSendError(reason: ErrorType?, throwable: Throwable) {
        // Each mapped reason shows a specific dialog. UNKNOWN, null and any unlisted reason fall
        // through to the base handleError with the original throwable.
        when (reason) {
            ErrorType.PERMISSION_TO_PAY -> showErrorDialog(messageResId = R.string.skp_web_error_key_locked_account_permission_to_pay)
            ErrorType.LOCKED_REQUEST_ID_DOCUMENTS -> showErrorDialog(messageResId = R.string.locked_request_id_documents)
            ErrorType.RECIPIENT_CANNOT_RECEIVE_PAYMENTS -> showErrorDialog(
                titleResId = R.string.p2p_cant_send_money_to_this_person_title,
                messageResId = R.string.p2p_contact_recipient_for_more_info_message
            )

            ErrorType.PAYMENT_METHOD_NOT_AVAILABLE -> showErrorDialog(messageResId = R.string.unable_to_perform_transaction)
            ErrorType.NOT_ENOUGH_BALANCE -> showErrorDialog(messageResId = R.string.skp_web_error_key_send_money_not_enough_balance)
            ErrorType.TEST_TO_NORMAL -> showErrorDialog(messageResId = R.string.skp_web_error_key_send_money_test_to_normal)
            ErrorType.NORMAL_TO_TEST -> showErrorDialog(messageResId = R.string.skp_web_error_key_send_money_normal_to_test)
            // Both reasons share the same "not able to send" message.
            ErrorType.DISALLOWED_PAYMENT, ErrorType.NO_SUCH_CUSTOMER -> {
                showErrorDialog(messageResId = R.string.send_crypto_not_able_to_send)
            }

            // These two reasons use the view's unable-to-send dialog instead of the generic error
            // dialog, and differ only in the message resource.
            ErrorType.TRANSFER_TO_RECIPIENT_NOT_ALLOWED -> {
                runOnView(ShowUnableDialogActionRecipient)
            }

            ErrorType.TRANSFER_NOT_ALLOWED -> {
                runOnView(ShowUnableDialogAction)
            }

            else -> super.handleError(throwable)
        }
    }

    private fun updateSummary(configuration: SendMoneySummaryConfiguration) {
        when {
            // The button label is tracked in both branches. The currency-change event is added
            // only for a registered recipient whose input currency id differs from the customer
            // currency; for example, EUR input with a USD customer currency records both events.
            configuration.isRecipientUnregistered() -> track(sendButtonLabel())

            else -> {
                track(sendButtonLabel())
                if (configuration.getInputCurrencyId() != configuration.getCustomerCurrency()) {
                    track("send_money_amount_receve_currency_change")
                }
            }
        }
        // The summary opens after tracking, whichever branch ran.
        runOnView(ShowSummaryAction(configuration))
    }

    protected fun track(eventName: String) {
        // The event name is passed as given; callers build no parameters.
        AnalyticsEvents.trackEvent(tracker, eventName)
    }

    override fun setErrorMessage(message: String?) {
        when {
            // A null or empty message hides the error text; any other text is shown as the error.
            message.isNullOrEmpty() -> runOnView(ShowMissingAmountAction)
            else -> runOnView(ShowErrorTextAction(message))
        }
    }

    /**
     * Each action is a function of the view handed to runOnView. Stateless ones are objects, and
     * those carrying data capture it at creation.
     */
    private object ClearMessageAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showMessage(null)
        }
    }

    private class ShowAmountUpdateAction(private val amount: BigDecimal?) : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            // setAmountError runs first in every case; a null amount only clears the error and
            // leaves the shown amount unchanged.
            view.setAmountError()
            if (amount != null) {
                view.updateAmount(amount)
            }
        }
    }

    private class ShowSummaryAction(private val configuration: SendMoneySummaryConfiguration) :
        (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.openSummary(configuration)
        }
    }

    private class ShowMessageAction(private val message: String) : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showMessage(message)
        }
    }

    /**
     * Reset to default amounts range and amount hint, hide the ineligible balances and show the sender's balance.
     */
    private class ResetWithSenderAction(
        private val decimalPlaces: Int, private val senderData: SenderData
    ) : (SendMoneyAmountContentView) -> Unit {
        /**
         * Zero limits match those set by resetAmounts. The hint is a zero formatted with the
         * currency's decimal places, and the balance shown is the sender's own, not an eligible
         * one.
         */
        override fun invoke(view: SendMoneyAmountContentView) {
            view.setAmountLimits(BigDecimal.ZERO, BigDecimal.ZERO)
            view.setAmountHint(MessageFormatter.formatZero(decimalPlaces, false))
            view.hideIneligibleBalances()
            view.showBalance(formatPair(senderData.getCurrency().getId(), senderData.getBalance()))
        }
    }

    private class ShowBalanceAction(
        private val balance: String, private val senderData: SenderData
    ) : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            // Shows the sender currency id followed by the given balance text, for example "EUR
            // 12.50".
            view.showBalance(formatPair(senderData.getCurrency().getId(), balance))
        }
    }

    private class ShowOptionsLimitsAction(private val options: Options) :
        (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            // Hiding progress here ends the loading started by ResetViewAction in loadOptions.
            view.hideProgress()
            view.setAmountLimits(
                options.getMinAmount(),
                options.getMaxAmount()
            )
        }
    }

    private class ShowPreviewAction(private val response: SendPreviewResponse) :
        (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showPreview(response)
        }
    }

    private class ShowRecipientAmountAction(private val amount: BigDecimal) :
        (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.setRecipientAmount(amount)
        }
    }

    private class ShowErrorDialogAction(
        private val titleResId: Int,
        private val messageResId: Int
    ) : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showErrorDialog(titleResId, messageResId)
        }
    }

    private object HideProgressAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.hideProgress()
        }
    }

    private object HideBalanceWarningAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.hideIneligibleBalances()
        }
    }

    private class ShowIneligibleBalancesAction(private val options: Options) :
        (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showIneligibleBalances()
            // Requires getIneligibleBalances to be non-null; it is used only from the
            // hasIneligibleBalances branch of handleOptions.
            view.setIneligibleBalances(options.getIneligibleBalances()!!)
        }
    }

    private object ResetViewAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showProgress()
            view.hidePreview()
            view.setAmountError()
        }
    }

    private object ResumeViewAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.refresh()
        }
    }

    private object ResetAmountAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.clearAmount()
        }
    }

    private object ShowMissingAmountAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.hideError()
        }
    }

    private class ShowErrorTextAction(
        private val message: String
    ) : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showError(message)
        }
    }

    private object ShowUnableDialogActionRecipient : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showUnableToSendDialog(R.string.p2p_cant_send_to_this_person_dialog_message)
        }
    }

    private object ShowUnableDialogAction : (SendMoneyAmountContentView) -> Unit {
        override fun invoke(view: SendMoneyAmountContentView) {
            view.showUnableToSendDialog(R.string.p2p_unable_to_perform_transaction_dialog_message)
        }
    }

    companion object {
        @JvmStatic
        fun parseAmount(amount: String?): BigDecimal? {
            // Null or empty input returns null without calling the formatter; any other text is
            // parsed by DecimalFormatter.
            if (amount.isNullOrEmpty()) return null
            return DecimalFormatter.parse(amount)
        }

        @JvmStatic
        private fun formatPair(first: String, second: String): String {
            // %s adds no number formatting: "USD" and "10.00" give "USD 10.00".
            return String.format("%s %s", first, second)
        }

        @JvmStatic
        private fun isAmountInRange(amount: BigDecimal?, min: BigDecimal, max: BigDecimal): Boolean {
            // All three conditions must hold: with min 0 and max 100, 0 is rejected even though it
            // lies in the range, while 0.01 and 100 pass.
            return amount != null &&
                    amount > BigDecimal.ZERO &&
                    amount in min..max
        }

        @JvmStatic
        fun isBelowMin(amount: BigDecimal?, minAmount: BigDecimal): Boolean {
            // Null is never below the minimum; the comparison is strict, so an amount equal to
            // minAmount returns false.
            return amount != null && amount < minAmount
        }

        @JvmStatic
        fun isAboveMax(amount: BigDecimal?, maxAmount: BigDecimal): Boolean {
            // Null is never above the maximum; an amount equal to maxAmount returns false.
            return amount != null && amount > maxAmount
        }

        @JvmStatic
        fun isInvalidRange(minAmount: BigDecimal, maxAmount: BigDecimal): Boolean {
            // Examples: min 5 and max 3 is invalid; min 0 and max 0, the reset state, is invalid;
            // min 0 and max 10 is valid.
            return maxAmount < minAmount || maxAmount <= BigDecimal.ZERO
        }

        @JvmStatic
        fun isActionAvailable(action: String, availableActions: List<String>): Boolean {
            // An exact, case-sensitive match against the list's elements; an empty list always
            // returns false.
            return action in availableActions
        }

        @JvmStatic
        private fun containsAction(s: String, list: List<String>): Boolean {
            // Same exact match as isActionAvailable, used privately by proceedToSummary.
            return s in list
        }
    }
}
