/*
 * Drives the send-money summary screen. It builds a preview request from the chosen recipient and
 * shows the returned payment source, amounts, fee and rate. It then submits or finalizes the
 * transfer and routes the resulting status to a link screen, an SCA redirect, a levels dialog or
 * an error view. Each repository call is an RxJava chain that subscribes on the io scheduler,
 * observes on the Android main thread and is registered with addDisposable, and all view updates
 * go through runOnView. Amounts formatted through formatAmount arrive asynchronously, so they may
 * reach the view after synchronous updates made later in the same method. PaymentKind decides
 * between balance and card handling throughout, and an SCA redirect started with request code 1000
 * returns through onActivityResult.
 */
package com.solvibex.skrillpayments.v2.ui.send.summary._new

import android.app.Activity
import android.content.Intent
import com.solvibex.skrillpayments.util.PinFormatter
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.DataException
import session.CurrencyRepository
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import com.solvibex.skrillpayments.v2.data.repository.RemoteConfigRepository
import com.solvibex.skrillpayments.v2.data.repository.SendMoneyRepository2
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.send.CardPaymentInstrument
import com.solvibex.skrillpayments.v2.data.model.send.RequiredAction
import com.solvibex.skrillpayments.v2.data.model.send.ScaDetails
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyFinalizeRequestV2
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyRequestV2
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyStatus
import com.solvibex.skrillpayments.v2.data.model.send.SendPreviewRequest
import com.solvibex.skrillpayments.v2.data.model.send.SendPreviewResponseV2
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.levels.helper.LevelsHelper
import com.solvibex.skrillpayments.v2.ui.levels.helper.LevelsRequirement
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.mapper.P2pMapper
import com.fenretia.wallet.utils.MoneyFormatter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

/**
 * Subclasses fix the concrete view type V, call the protected sendMoney and may override
 * showPreview. The tracker is handed to BasePresenter and reused as tracker in loadLevels.
 */
abstract class SendMoneySummaryPresenter<V : SendMoneySummaryView>(
    private val sendMoneyRepository: SendMoneyRepository2,
    private val currencyRepository: CurrencyRepository,
    private val sessionStorage: SessionStorage,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val levelsRepository: LevelsRepository,
    private val levelsHelper: LevelsHelper,
    private val p2pMapper: P2pMapper,
    tracker: Tracker,
) : BasePresenter<V>(tracker),
    SendMoneySummaryContract<V> {

    override fun onCloseClicked() {
        runOnView { it.showSendForm() }
    }

    override fun onRecipientSelected(recipientData: RecipientData) {
        showRecipientData(recipientData)
    }

    /**
     * Shows progress and builds a SendPreviewRequest from the recipient data. A null amount falls
     * back to zero, and two positional fields are passed as null. On success, showPreview fills
     * the screen. On failure, onPreviewError logs the error and hides the content rather than
     * showing an error state.
     */
    override fun previewSendMoney(
        senderAccountId: Long,
        recipientData: RecipientData,
        paymentOption: String?,
        paymentInstrument: String?,
    ) {
        runOnView { it.showProgress() }
        val requestBody = with(recipientData) {
            SendPreviewRequest(
                senderAccountId,
                recipient,
                currency.id,
                amount ?: BigDecimal.ZERO,
                null,
                paymentOption,
                paymentInstrument,
                null
            )
        }
        val disposable =
            sendMoneyRepository.getSendPreview(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { runOnView { it.hideProgress() } }
                .subscribe(
                    {
                        runOnView { it.hideProgress() }
                        showPreview(recipientData, it)
                    },
                    {
                        onPreviewError(it)
                    }
                )
        addDisposable(disposable)
    }

    /**
     * Open so a subclass can extend or replace the rendering. handleRequiredActions runs last, so
     * the ready or hidden state is set after every other section has been requested.
     */
    protected open fun showPreview(recipientData: RecipientData, response: SendPreviewResponseV2) {
        showPayWith(response)
        showRecipientAmount(recipientData, response)
        showTotalFee(response)
        showFxRate(recipientData, response)
        showBruttoAmount(response)
        handleRequiredActions(response)
    }

    /**
     * Visits every required action and skips those whose typeEnum is null. Only the two
     * card-expiry types clear success. For example, a list with LEVELS_EXCEEDED and
     * CHANGE_CARD_EXPIRE_DATE_SOON shows the confirmation screen, then send-complete, then hides
     * the content. An empty list goes straight to showReadyToSend.
     */
    private fun handleRequiredActions(preview: SendPreviewResponseV2) {
        var success = true
        preview.requiredActions.forEach { requiredAction ->
            requiredAction.typeEnum?.let {
                when (it) {
                    RequiredAction.RequiredActionType.LEVELS_EXCEEDED -> runOnView { view -> view.showConfirmationScreen() }
                    RequiredAction.RequiredActionType.SEND_MONEY_USER_NOT_AUTHORIZED -> runOnView { view -> view.showSendComplete() }
                    RequiredAction.RequiredActionType.CHANGE_CARD_EXPIRE_DATE_SOON,
                    RequiredAction.RequiredActionType.CHANGE_CARD_CARD_EXPIRED -> {
                        runOnView { view -> view.showSendComplete() }
                        success = false
                    }
                    else -> {
                        // Other actions need no UI update here
                    }
                }
            }
        }
        if (success) {
            runOnView { it.showReadyToSend() }
        } else {
            runOnView { it.hideContent() }
        }
    }

    /**
     * Any other request code is ignored, and the data intent is never read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1000 is the request code used for the SCA redirect
        if (requestCode == 1000) {
            handleResultCode(resultCode)
        }
    }

    /**
     * The response status goes through the same showSendResult routing as sendMoney but with no
     * ScaDetails, so a READY status here makes showScaChallenge do nothing. Failures are
     * classified by handleError.
     */
    override fun finalizeSendMoney(slipId: String, request: SendMoneyFinalizeRequestV2, recipientData: RecipientData) {
        runOnView { it.showProgress() }
        val disposable = sendMoneyRepository
            .finalizeSendMoney(slipId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { runOnView { it.hideProgress() } }
            .subscribe(
                {
                    runOnView { view -> view.hideProgress() }
                    showSendResult(recipientData, it.id, null, it.status, it.receiveMoneyUrl)
                },
                {
                    runOnView { view -> view.hideProgress() }
                    handleError(it)
                }
            )
        addDisposable(disposable)
    }

    override fun onRetry() {
        runOnView { it.showSendForm() }
    }

    /**
     * Protected entry point for subclasses. The default-null arguments are forwarded unchanged
     * into SendMoneyRequestV2 along with the recipient fields, with the amount defaulting to zero.
     * The response id becomes the slip id for any SCA challenge.
     */
    protected fun sendMoney(
        senderAccountId: Long,
        recipientData: RecipientData,
        paymentOption: String? = null,
        paymentInstrument: String? = null,
        hasUploadGamingPurpose: Boolean? = null,
        cvv: String? = null
    ) {
        runOnView { it.showProgress() }
        val disposable = with(recipientData) {
            sendMoneyRepository
                .sendMoney(
                    SendMoneyRequestV2(
                        amount ?: BigDecimal.ZERO,
                        currency.id,
                        recipient.identifier,
                        recipient.type,
                        senderAccountId,
                        paymentOption,
                        paymentInstrument,
                        message,
                        hasUploadGamingPurpose,
                        cvv
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { runOnView { it.hideProgress() } }
                .subscribe(
                    {
                        runOnView { view -> view.hideProgress() }
                        showSendResult(recipientData, it.id, it.scaDetails, it.status, it.receiveMoneyUrl)
                    },
                    {
                        runOnView { view -> view.hideProgress() }
                        handleError(it)
                    }
                )
        }
        addDisposable(disposable)
    }

    /**
     * TXN_ACTION, which goes to the empty onNoAction, and any status not listed leave the view as
     * it is. Only READY uses slipId and scaDetails, and only ACTIVE uses the link.
     */
    private fun showSendResult(
        recipientData: RecipientData,
        slipId: String?,
        scaDetails: ScaDetails?,
        status: SendMoneyStatus,
        link: String?
    ) {
        when (status) {
            SendMoneyStatus.ACTIVE -> showSendLink(recipientData, link)
            SendMoneyStatus.READY -> showScaChallenge(slipId, scaDetails)
            SendMoneyStatus.CLICK_THROUGH -> loadLevels()
            SendMoneyStatus.TXN_ACTION -> onNoAction()
            SendMoneyStatus.CANCELLED, SendMoneyStatus.TIMEOUT -> runOnView { it.showErrorState() }
            else -> {
                // No UI update for other statuses
            }
        }
    }

    private fun onNoAction() {
        // No UI update for this status
    }

    /**
     * Chooses the screen from which of link and recipientContact are blank. Link only gives
     * showLinkAndAmount, both gives showSendLinkDetails, contact only gives showLinkInfo, and
     * neither gives showSendSuccess. The four branches cover every combination, so the when needs
     * no else. The amount here is formatted synchronously with the recipient currency's decimal
     * places.
     */
    private fun showSendLink(recipientData: RecipientData, link: String?) {
        val message = recipientData.recipientContact
        val amount = recipientData.amount ?: BigDecimal.ZERO
        val formattedAmount = MoneyFormatter.format(amount, recipientData.currency.id, recipientData.currency.decimalPlaces)
        when {
            link.isNullOrBlank() && message.isNullOrBlank() -> runOnView { it.showSendSuccess() }
            !link.isNullOrBlank() && message.isNullOrBlank() -> runOnView { it.showLinkAndAmount(formattedAmount, link) }
            !message.isNullOrBlank() && !link.isNullOrBlank() -> runOnView { it.showSendLinkDetails(message, formattedAmount, link) }
            !message.isNullOrBlank() -> runOnView { it.showLinkInfo(message) }
        }
    }

    /**
     * The requirement is derived from the current and next level. Any requirement other than the
     * three named ones falls through to showLevelsLimit.
     */
    private fun showLevelsInfo(info: LevelsInfo) {
        when (levelsHelper.getRequirement(info.currentLevel, info.nextLevel)) {
            LevelsRequirement.ANSWERED -> runOnView { it.showLevelsInfo(info) }
            LevelsRequirement.CHECKED -> runOnView { it.showLevelsWarning(info) }
            LevelsRequirement.ON_MOVE -> runOnView { it.showLevelsDetails(info) }
            else -> runOnView { it.showLevelsLimit(info) }
        }
    }

    /**
     * When shouldCheckLevels is true, the levels request is skipped and the default dialog is
     * shown. On a fetch failure, a generic exception is tracked in place of the received
     * throwable, and the same default dialog appears. The user therefore sees one fallback either
     * way.
     */
    private fun loadLevels() {
        if (shouldCheckLevels()) {
            runOnView { it.showDefaultDialog() }
        } else {
            runOnView { it.showProgress() }
            val disposable = levelsRepository.getLevelsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        runOnView { view -> view.hideProgress() }
                        showLevelsInfo(it)
                    },
                    {
                        tracker.trackException(Exception("Failed to get levels info"))
                        runOnView { view ->
                            view.hideProgress()
                            view.showDefaultDialog()
                        }
                    }
                )
            addDisposable(disposable)
        }
    }

    /**
     * Only a DataException carries an errorType, and any other throwable counts as UNKNOWN and
     * reaches showErrorState. The cast in the DATA_ERROR branch holds because that type can only
     * come from a DataException.
     */
    private fun handleError(throwable: Throwable) {
        val errorType = (throwable as? DataException)?.errorType ?: ErrorType.UNKNOWN
        when (errorType) {
            ErrorType.INTERNET_CONNECTION -> runOnView { it.showNoInternet() }
            ErrorType.SERVER_ERROR -> runOnView { it.showServerError() }
            ErrorType.TIMEOUT_CONNECTION -> runOnView { it.showTimeoutError() }
            ErrorType.DATA_ERROR -> runOnView { it.showDataError(throwable as DataException) }
            else -> runOnView { it.showErrorState() }
        }
    }

    /**
     * Does nothing when scaDetails is null. Otherwise it shows the mapped details and then asks
     * the view to start the redirect with the customer id and request code 1000, which
     * onActivityResult checks for.
     */
    private fun showScaChallenge(slipId: String?, scaDetails: ScaDetails?) {
        scaDetails?.let { details ->
            runOnView {
                it.showScaDetails(p2pMapper.mapScaDetails(slipId, details))
                it.showScaRedirect(sessionStorage.customerId, 1000)
            }
        }
    }

    /**
     * resolve prefers balance when both options hold an instrument. For a card, the option id
     * rather than the instrument feeds the fixed-string check used in showCardInfo. The nested
     * null checks repeat what resolve has already established.
     */
    private fun showPayWith(preview: SendPreviewResponseV2) {
        when (PaymentKind.resolve(preview)) {
            PaymentKind.CARD -> preview.payWith.cardPaymentOption?.let {
                it.paymentInstrument?.let { instrument ->
                    showCardInfo(
                        cardIssuer = instrument.bankName,
                        requiredActions = preview.requiredActions,
                        cardType = instrument.cardType,
                        paymentOptionId = it.id,
                        instrument = it.paymentInstrument
                    )
                }
            }

            PaymentKind.BALANCE -> preview.payWith.balancePaymentOption?.paymentInstrument?.let {
                showBalance(it.displayAvailableBalance, it.currency)
            }

            else -> {
                // Nothing to show for an unknown payment kind
            }
        }
    }

    /**
     * Formatted with the customer currency's decimal places, looked up through formatAmount.
     */
    private fun showBruttoAmount(preview: SendPreviewResponseV2) {
        formatAmount(preview.bruttoCustomerAmount, preview.customerCurrency) { formattedAmount ->
            runOnView { it.showBruttoAmount(formattedAmount) }
        }
    }

    /**
     * If the send currency equals the customer currency, no rate is shown and showLimitMessage is
     * called instead. Otherwise the text is one unit of the send currency, formatted, joined by
     * "=" to fxRate formatted in the fee currency. For example, fxRate 1.08 yields formatted 1 "="
     * formatted 1.08. The fee percent is passed through toPlainString, so it never uses exponent
     * notation.
     */
    private fun showFxRate(recipientData: RecipientData, preview: SendPreviewResponseV2) {
        val sendCurrency = recipientData.currency
        val customerCurrency = preview.customerCurrency
        val fxRate = preview.fxRate
        val feeCurrency = preview.feeDetails.feeCurrency
        val fxFee = preview.feeDetails.sendMoneyFee.percent

        when (sendCurrency.id) {
            customerCurrency -> runOnView { it.showLimitMessage() }
            else -> {
                val sentAmount = BigDecimal.ONE
                val sentAmountFormatted = MoneyFormatter.format(sentAmount, sendCurrency.id, sendCurrency.decimalPlaces)
                formatAmount(fxRate, feeCurrency) { receivedAmountFormatted ->
                    val ratio = "$sentAmountFormatted=$receivedAmountFormatted"
                    runOnView { it.showFxRate(ratio, fxFee.toPlainString()) }
                }
            }
        }
    }

    private fun showCardInfo(
        cardIssuer: String?,
        requiredActions: List<RequiredAction>,
        cardType: String?,
        paymentOptionId: String?,
        instrument: CardPaymentInstrument?
    ) {
        // hasError is true only when MC_RESERVE or CARD_LIMITS_EXCEEDED is among the
        // required actions.
        val hasError =
            requiredActions.any { it.typeEnum == RequiredAction.RequiredActionType.CHANGE_CARD_MC_RESERVE || it.typeEnum == RequiredAction.RequiredActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED }
        // This is the narrower case inside hasError, limited to the limits-exceeded action.
        val changeCardIssue =
            requiredActions.any { it.typeEnum == RequiredAction.RequiredActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED }
        // Support is offered only for the companion's fixed option-id match and only when
        // limits-exceeded is absent. For example, a reserve action alone on that id gives hasError
        // true, support true and changeCardIssue false.
        val showContactSupportForReserve = isMastercard(paymentOptionId) && !changeCardIssue
        runOnView {
            it.showCardSummary(cardType, cardIssuer, hasError, showContactSupportForReserve, changeCardIssue)
            it.showCardInstrument(instrument)
        }
    }

    /**
     * The view receives the raw currency code alongside the balance formatted in that currency.
     * The last two arguments are always null and true.
     */
    private fun showBalance(availableBalance: BigDecimal, currency: String) {
        formatAmount(availableBalance, currency) { availableBalanceStr ->
            runOnView { it.showBalance(currency, availableBalanceStr, null, true) }
        }
    }

    /**
     * Also chooses the follow-up prompt: balance payments get showConfirmation, and card or
     * unknown kinds get showLevelsPrompt. The prompt is sent synchronously, so it reaches the view
     * before the asynchronously formatted fee.
     */
    private fun showTotalFee(preview: SendPreviewResponseV2) {
        formatAmount(preview.feeDetails.displayTotalFeeAmount, preview.feeDetails.feeCurrency) { formattedFee ->
            runOnView { it.showAmount(formattedFee) }
        }
        val paymentKind = PaymentKind.resolve(preview)
        if (paymentKind == PaymentKind.BALANCE) {
            runOnView { it.showConfirmation() }
        } else {
            runOnView { it.showLevelsPrompt() }
        }
    }

    /**
     * When the currencies differ, both amounts are combined. For example, sending 10 that costs
     * 9.20 in the customer currency gives "formatted 10 (formatted 9.20)". With equal currencies,
     * only the customer amount appears. The payment kind then picks the receive section, and
     * UNKNOWN hides it without showing the text.
     */
    private fun showRecipientAmount(recipientDetails: RecipientData, preview: SendPreviewResponseV2) {
        val recipientAmount = recipientDetails.amount ?: BigDecimal.ZERO
        val currency = recipientDetails.currency
        val customerAmount = preview.customerAmount
        val customerCurrency = preview.customerCurrency
        val amountDisplay = MoneyFormatter.format(recipientAmount, currency.id, currency.decimalPlaces)

        formatAmount(customerAmount, customerCurrency) { formatedCustomerAmount ->
            var nameString = formatedCustomerAmount
            if (currency.id != customerCurrency) {
                nameString = "$amountDisplay (${formatedCustomerAmount})"
            }

            when (PaymentKind.resolve(preview)) {
                PaymentKind.CARD -> {
                    runOnView {
                        it.hideReceive()
                        it.showReceiveLink(nameString)
                    }
                }

                PaymentKind.BALANCE -> {
                    runOnView {
                        it.showEmptyState()
                        it.showReceiveDetails(nameString)
                    }
                }

                PaymentKind.UNKNOWN -> {
                    runOnView {
                        it.showEmptyState()
                        it.hideReceive()
                    }
                }
            }
        }
    }

    /**
     * Runs on recipient selection without any repository call. A label takes precedence over the
     * identifier, and the message row is updated only when a message exists.
     */
    private fun showRecipientData(recipientDetails: RecipientData) {
        runOnView {
            it.showRecipientName(recipientDetails.recipientName)
            val amount = recipientDetails.amount ?: BigDecimal.ZERO
            it.showRecipientAmount(MoneyFormatter.format(amount, recipientDetails.currency.id, recipientDetails.currency.decimalPlaces))
        }
        if (recipientDetails.recipientLabel == null) {
            runOnView { it.showNote(recipientDetails.recipientIdentifier) }
        } else {
            runOnView { it.showRecipientLabel(recipientDetails.recipientLabel) }
        }
        recipientDetails.message?.let { message ->
            runOnView { v -> v.showMessage(message) }
        }
    }

    /**
     * Looks up the currency for its decimal places and formats off the main thread. The string is
     * then delivered to the callback on the main thread. If the lookup fails, the error is only
     * logged and the callback is not invoked, so that part of the screen stays unfilled.
     */
    private fun formatAmount(amount: BigDecimal, currency: String, doOnFormattedAmount: ((formattedAmount: String) -> Unit)) {
        val disposable = currencyRepository
            .getCurrency(currency)
            .map { MoneyFormatter.format(amount, it.id, it.decimalPlaces) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { doOnFormattedAmount(it) },
                {
                    logError(it)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Result codes other than OK, CANCELED and 10 produce no view update.
     */
    private fun handleResultCode(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> runOnView { it.showSuccessMessage() }
            Activity.RESULT_CANCELED -> runOnView { it.showCancelledMessage() }
            10 -> runOnView { it.showErrorState() }
        }
    }

    /**
     * Returns true when PinFormatter.matches is false for the levels config, the overrides and the
     * current customer id. In that case loadLevels skips the request.
     */
    private fun shouldCheckLevels(): Boolean {
        return !PinFormatter.matches(remoteConfigRepository.levelsConfig, remoteConfigRepository.levelsOverrides, sessionStorage.customerId)
    }

    /**
     * Unlike handleError, preview failures are not classified by ErrorType. They are logged and
     * the content is hidden.
     */
    private fun onPreviewError(throwable: Throwable) {
        logError(throwable)
        runOnView { it.hideContent() }
    }

    companion object {
        private fun isMastercard(paymentOptionId: String?) = "MASTERCARD" == paymentOptionId

        /**
         * Exposes the same resolution the presenter uses internally to code outside the class.
         */
        fun isCardPayment(response: SendPreviewResponseV2) = PaymentKind.resolve(response) == PaymentKind.CARD

        enum class PaymentKind {
            BALANCE,
            CARD,
            UNKNOWN;

            companion object {
                /**
                 * Order matters: a balance option with an instrument wins even when a card
                 * instrument is also present. With neither, the result is UNKNOWN, so showPayWith
                 * shows nothing and showRecipientAmount hides the receive section.
                 */
                fun resolve(response: SendPreviewResponseV2) = when {
                    response.payWith.balancePaymentOption?.paymentInstrument != null -> BALANCE
                    response.payWith.cardPaymentOption?.paymentInstrument != null -> CARD
                    else -> UNKNOWN
                }
            }
        }
    }
}
