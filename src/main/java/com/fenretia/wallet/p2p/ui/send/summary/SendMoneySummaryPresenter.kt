/*
 * Runs the summary steps as a state machine driven from outside. The activity calls
 * showSendSummary with its current SummaryState, and the matching branch starts a preview, send,
 * finalize or SCA call or opens the purpose or CVV screen; each outcome becomes a new state handed
 * back to the view. Between calls the presenter itself keeps only requestMoneyId, senderAccountId
 * and the pending SCA step. Each network call runs in launch inside runCatching, and its failure
 * goes to onSendError, except a failed levels lookup, which is dropped. Subclasses supply the 3-D
 * Secure start, device fingerprint collection and the disclaimer action.
 */
package com.fenretia.wallet.p2p.ui.send.summary

import android.app.Activity
import android.content.Intent
import activation.sca.ScaResult2
import activation.sca.ScaType
import activityresult.CurrencyFormatter
import app.auth3.ModelProvider
import app.cardmanagement.mapper.CardTypeParser
import app.contacts.ConsentMapper
import app.disclaimer.DisclaimerMapper2
import app.form.DynamicView
import app.p2p.recipient.Recipient2
import app.p2p.repository.RecentCardsHolder
import app.p2p.repository.SendMoneyRepository
import app.payment.auth.PaymentAuthResult
import app.payment.auth.ThreeDsAuthenticator
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.p2p.data.network.model.RequiredAction
import com.fenretia.wallet.p2p.data.network.model.ScaDetails
import com.fenretia.wallet.p2p.data.network.model.SendMoneyFinalizeRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyResponse
import com.fenretia.wallet.p2p.data.network.model.SendMoneySecure3dRequest
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import com.fenretia.wallet.p2p.ui.common.model.TransferResult
import com.fenretia.wallet.p2p.ui.send.cvv.CvvResult
import com.fenretia.wallet.p2p.ui.send.paymentoptions.PaymentOptionResult
import consent.resolver.ConsentWarningTextResolver
import consent.type.SendPreviewRequest
import consent.type.TransactionStatus
import contract.SendSummaryUiState
import contract.SendSummaryView
import levels.VipLevelsInteractor
import session.CurrencyRepository
import session.SessionStorage
import session.WalletAccountSource
import java.math.BigDecimal

/**
 * Shared presenter of the fiat and crypto summary screens. The activity keeps the current payment
 * step (SummaryState) and hands it to every call; a new step goes back through
 * showPaymentState, and showInProgress asks the activity to run showSendSummary with it.
 *
 * Steps: Preview → (balance) SendStep.Send, or (card) ConfirmCardInput.Idle → purpose → CVV →
 * Collecting → Confirm.Send. A send answers with SCA (FinalizeSca), 3-D Secure (S3d, handled by
 * onS3dAuthRequired), consent (FinalizeHighRisk) or a final status.
 */
abstract class SendMoneySummaryPresenter<V : SendMoneySummaryView>(
    protected val sendMoneyRepository: SendMoneyRepository,
    currencyRepository: CurrencyRepository,
    sessionStorage: SessionStorage,
    p2pSessionStorage: RecentCardsHolder,
    walletAccountRepository: WalletAccountSource,
    private val levelsSharedApi: VipLevelsInteractor,
    private val p2pMapper: DisclaimerMapper2,
    private val cardTypeMapper: CardTypeParser,
    private val warningMessageMapper: ConsentWarningTextResolver,
    private val sendMoneyConsentMapper: ConsentMapper,
    protected val sendMoneyS3dHelper: ThreeDsAuthenticator,
    remoteConfig: P2pRemoteConfig,
    presenterFacade: ModelProvider
) : BasePresenter<V>(presenterFacade), SendSummaryView<V> {

    /**
     * Replaced by showSendSummary and showRequestMoneyRecipient on every call, including with
     * null. It is then copied into each preview, send, 3-D Secure and finalize request.
     */
    private var requestMoneyId: String? = null
    /**
     * Starts at 0 and is overwritten from the Preview and Send states and from each result
     * callback's defaultSenderAccountId. loadPreview and sendMoney read whatever value it holds at
     * that moment, so a preview started from a Loading state uses the last one set.
     */
    private var senderAccountId: Long = 0L

    /**
     * The SCA step is kept here, because onScaResult gets no payment state from the activity.
     */
    private var scaState: SummaryState? = null

    /**
     * The send came back with a 3-D Secure challenge; state is the step the send was made from.
     */
    abstract fun onS3dAuthRequired(state: SummaryState, slipId: String, payload: String?)

    /**
     * Called from showSendSummary only while the Collecting state still holds
     * PaymentAuthResult.Collect. The currency and amount come from the preview's customerCurrency
     * and uploadAmount. If the state that next reaches showSendSummary still holds Collect, this
     * is called again.
     */
    abstract fun collectDeviceFingerprintId(
        state: SummaryState.Confirm.ConfirmCardInput.Collecting,
        uploadSenderCurrency: String,
        uploadSenderAmount: BigDecimal
    )

    /**
     * Called when the user asks to act on the current payment option (the disclaimer link).
     */
    abstract fun onPaymentStateChanged(paymentState: SummaryState)

    override fun showRecipient(recipient: Recipient2) {
        applyOnView {
            showRecipientName(recipient.displayName)
            // Initials are shown only when the recipient has no photo URI.
            recipient.photoUri?.let { showRecipientPhoto(it) } ?: showInitials(recipient.initials)
            recipient.amount?.let { showAmount(format(it, recipient.currency.id, recipient.currency.decimalPlaces)) }
            // An empty message is treated the same as a missing one and is not shown.
            recipient.message?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
            recipient.transactionPurpose?.let { showTransactionPurpose(it.title) }
            // The activity answers with showSendSummary for its current step.
            showInProgress()
        }
    }

    /**
     * This is the single dispatcher for every step. Each branch either starts a request whose
     * response becomes the next state, or moves to the next local step through
     * showPaymentProgress, which makes the activity call back here. requestMoneyId is replaced
     * first, so every request started below uses the value passed in this call.
     */
    override fun showSendSummary(
        recipient: Recipient2,
        requestMoneyId: String?,
        state: SendSummaryUiState,
        dynamicView: Map<Int, DynamicView>?
    ) {
        this.requestMoneyId = requestMoneyId
        when (val paymentState = state.paymentState) {
            is SummaryState.SendStep.Preview -> {
                // Only the Preview and Send steps carry an account id; the other steps reuse the
                // stored one.
                senderAccountId = paymentState.senderAccountId
                // The first preview is made with no option and no instrument, and showPreview then
                // picks balance or card from what comes back.
                loadPreview(recipient, null, null)
            }
            is SummaryState.SendStep.Loading -> loadPreview(recipient, null, paymentState.paymentInstrumentId)
            is SummaryState.Confirm.Loading ->
                loadPreview(recipient, paymentState.paymentOptionId, paymentState.paymentInstrumentId)
            is SummaryState.SendStep.Send -> {
                senderAccountId = paymentState.senderAccountId
                // A balance send has no option, instrument, purpose or CVV, so every field of
                // SendMoneyRequestData stays null. The null cvv is what later makes
                // handleSendResponse build SendStep follow-up states rather than Confirm ones.
                sendMoney(recipient, paymentState, SendMoneyRequestData())
            }
            is SummaryState.Confirm.ConfirmCardInput.Idle -> showPaymentReady(paymentState)
            is SummaryState.Confirm.ConfirmCardInput.Collecting -> {
                // The fingerprint comes first and the CVV second. While deviceFingerprintData is
                // Collect, the subclass collects it. Otherwise a null cvv opens card verification,
                // and a set one becomes Confirm.Send, whose fingerprint id is present only for
                // Collected, so AbandonedResult sends none.
                val fingerprint = paymentState.deviceFingerprintData
                if (fingerprint is PaymentAuthResult.Collect) {
                    collectDeviceFingerprintId(paymentState, fingerprint.uploadSenderCurrency, fingerprint.uploadSenderAmount)
                } else {
                    val cvv = paymentState.cvv
                    if (cvv == null) {
                        askForCvv(paymentState)
                    } else {
                        // The payment is not sent from here. showPaymentProgress stores
                        // Confirm.Send in the activity, which calls back into the Confirm.Send
                        // branch below.
                        showPaymentProgress(
                            SummaryState.Confirm.Send(
                                paymentState.paymentOptionId,
                                paymentState.paymentInstrumentId,
                                paymentState.hasUploadGamingPurpose,
                                cvv,
                                (fingerprint as? PaymentAuthResult.Collected)?.deviceFingerprintId
                            )
                        )
                    }
                }
            }
            is SummaryState.Confirm.Send -> sendMoney(
                recipient,
                paymentState,
                SendMoneyRequestData(
                    paymentState.paymentOptionId,
                    paymentState.paymentInstrumentId,
                    paymentState.hasUploadGamingPurpose,
                    paymentState.cvv
                )
            )
            is SummaryState.SendStep.FinalizeHighRisk -> if (paymentState.isConsentAccepted) {
                // Accepted consent finalizes the same slip. An unaccepted one re-shows the state
                // and waits for onConfirmClicked to set isConsentAccepted.
                finalize(paymentState.slipId, paymentState, SendMoneyFinalizeRequest(requestMoneyId = requestMoneyId, isCrypto = paymentState.isCrypto))
            } else {
                showPaymentReady(paymentState)
            }
            is SummaryState.Confirm.FinalizeHighRisk -> if (paymentState.isConsentAccepted) {
                // The card variant also resends the cvv and fingerprint id that were captured at
                // the send.
                finalize(
                    paymentState.slipId,
                    paymentState,
                    SendMoneyFinalizeRequest(
                        cvv = paymentState.cvv,
                        deviceFingerprintingId = paymentState.deviceFingerprintId,
                        requestMoneyId = requestMoneyId,
                        isCrypto = paymentState.isCrypto
                    )
                )
            } else {
                showPaymentReady(paymentState)
            }
            is SummaryState.SendStep.FinalizeSca, is SummaryState.Confirm.FinalizeSca -> launchSca(paymentState)
            // Waiting for the 3-D Secure challenge result, which comes through onActivityResult.
            is SummaryState.Confirm.S3d -> {}
            // Nothing to dispatch: showPreview has already shown the not-enough-funds message for
            // this state.
            SummaryState.EmptyState -> {}
        }
    }

    /**
     * The order matters here. The view stores paymentState before showInProgress makes the
     * activity call showSendSummary, so the dispatcher receives the new state and not the previous
     * one.
     */
    override fun showPaymentProgress(paymentState: SummaryState) {
        applyOnView {
            showPaymentState(paymentState)
            showInProgress()
        }
    }

    /**
     * requestMoneyId and the state are stored before showRecipient, whose closing showInProgress
     * then dispatches exactly this state.
     */
    override fun showRequestMoneyRecipient(
        recipient: Recipient2,
        requestMoneyId: String?,
        paymentState: SummaryState
    ) {
        this.requestMoneyId = requestMoneyId
        applyOnView { showPaymentState(paymentState) }
        showRecipient(recipient)
    }

    override fun showPaymentOptions(paymentState: SummaryState) {
        applyOnView {
            showPaymentState(paymentState)
            showPaymentOptions()
        }
    }

    override fun onPaymentOptionResult(result: PaymentOptionResult, state: SummaryState) {
        when (result) {
            // A new option is previewed again before it can be confirmed.
            is PaymentOptionResult.Success -> showPaymentProgress(
                SummaryState.Confirm.Loading(result.paymentOption, result.paymentInstrument)
            )
            // A failure keeps the state that was current before the option picker opened.
            PaymentOptionResult.Failed -> showPaymentError(state)
            // Dismissing the picker leaves the view and state as they were.
            PaymentOptionResult.Dismissed -> {}
        }
    }

    /**
     * The state is restored first so that a later confirm starts from it; showGenericError hides
     * the progress itself.
     */
    override fun showPaymentError(paymentState: SummaryState) {
        applyOnView { showPaymentState(paymentState) }
        showGenericError()
    }

    /**
     * Used whenever the user must act next. The state is stored, but unlike showPaymentProgress
     * there is no showInProgress, so nothing is dispatched until a confirm click.
     */
    override fun showPaymentReady(paymentState: SummaryState) {
        applyOnView {
            showPaymentState(paymentState)
            hideProgress()
            showPaymentOptions()
        }
    }

    /**
     * A confirm click moves a card Idle step into the purpose or CVV prompt, marks a pending
     * consent as accepted, or re-dispatches the current state. For example, with FinalizeSca
     * current, a confirm goes through showPaymentProgress and the dispatcher into launchSca again.
     */
    override fun onConfirmClicked(paymentState: SummaryState) {
        when (paymentState) {
            is SummaryState.Confirm.ConfirmCardInput.Idle -> askForPurposeOrCvv(paymentState)
            is SummaryState.SendStep.FinalizeHighRisk -> showPaymentProgress(paymentState.copy(isConsentAccepted = true))
            is SummaryState.Confirm.FinalizeHighRisk -> showPaymentProgress(paymentState.copy(isConsentAccepted = true))
            SummaryState.EmptyState -> {}
            else -> showPaymentProgress(paymentState)
        }
    }

    override fun onDisclaimerAccepted(paymentState: SummaryState) {
        // Passes the current state to the subclass without changing it.
        onPaymentStateChanged(paymentState)
    }

    /**
     * The user left the payment: the running request no longer counts, the kept cards are
     * cleared and the flow goes home.
     */
    override fun onCancelRequested(paymentState: SummaryState) {
        applyOnView {
            showCancelDialog()
            clearInputs()
            showSuccess()
        }
    }

    /**
     * Keeps paymentState as the current step and stops progress before showing retry, so the next
     * confirm re-dispatches that same step.
     */
    override fun onDismissed(paymentState: SummaryState) {
        applyOnView {
            showCancelDialog()
            showPaymentState(paymentState)
            hideProgress()
            showRetry()
        }
    }

    /**
     * The result carries no state, so the step saved by launchSca is used. On success that slip is
     * finalized with its SCA event details plus, for the card variant, the cvv and fingerprint id.
     * With no saved SCA step, or any other kind of state, the generic error is shown.
     */
    override fun onScaResult(result: ScaResult2, defaultSenderAccountId: Long) {
        senderAccountId = defaultSenderAccountId
        val state = scaState
        when (result) {
            is ScaResult2.Success -> when (state) {
                is SummaryState.SendStep.FinalizeSca -> finalize(
                    state.slipId,
                    state,
                    SendMoneyFinalizeRequest(
                        scaDetails = ScaDetails(state.eventId, state.clientEventId, state.link),
                        requestMoneyId = requestMoneyId,
                        isCrypto = state.isCrypto
                    )
                )
                is SummaryState.Confirm.FinalizeSca -> finalize(
                    state.slipId,
                    state,
                    SendMoneyFinalizeRequest(
                        scaDetails = ScaDetails(state.eventId, state.clientEventId, state.link),
                        cvv = state.cvv,
                        deviceFingerprintingId = state.deviceFingerprintId,
                        requestMoneyId = requestMoneyId,
                        isCrypto = state.isCrypto
                    )
                )
                else -> showGenericError()
            }
            // The SCA step stays current, so confirming again starts the verification again.
            ScaResult2.Canceled -> applyOnView {
                hideProgress()
                showRetry()
            }
            // When the outcome is unknown, the review screen opens instead of the success or error
            // screen.
            ScaResult2.Unknown -> applyOnView { openTransactionReviewScreen() }
            // Both outcomes share one error view.
            ScaResult2.Failure, ScaResult2.MultipleAttempts -> applyOnView { showError() }
        }
    }

    /**
     * Handles the purpose picker result. On success, isGamblingPurpose is recorded on a Collecting
     * step, built from Idle if needed, and the flow goes straight to the CVV prompt; any other
     * state is re-dispatched unchanged.
     */
    override fun onTransferResult(defaultSenderAccountId: Long, paymentState: SummaryState, result: TransferResult) {
        senderAccountId = defaultSenderAccountId
        when (result) {
            is TransferResult.Success -> when (paymentState) {
                is SummaryState.Confirm.ConfirmCardInput.Idle -> askForCvv(collecting(paymentState, result.isGamblingPurpose, null))
                is SummaryState.Confirm.ConfirmCardInput.Collecting ->
                    askForCvv(paymentState.copy(hasUploadGamingPurpose = result.isGamblingPurpose))
                else -> showPaymentProgress(paymentState)
            }
            // Cancelling returns to the ready screen with the same state, and a failure shows the
            // generic error on it.
            TransferResult.Canceled -> showPaymentReady(paymentState)
            TransferResult.Failed -> showPaymentError(paymentState)
        }
    }

    /**
     * On success the CVV is stored in a Collecting step and re-dispatched. showSendSummary then
     * either collects the fingerprint or, when that is done, builds Confirm.Send. Cancelling
     * leaves the step ready for another confirm.
     */
    override fun onCvvResult(result: CvvResult, defaultSenderAccountId: Long, paymentState: SummaryState) {
        senderAccountId = defaultSenderAccountId
        when (result) {
            is CvvResult.Success -> when (paymentState) {
                is SummaryState.Confirm.ConfirmCardInput.Idle ->
                    showPaymentProgress(collecting(paymentState, null, result.cvv))
                is SummaryState.Confirm.ConfirmCardInput.Collecting ->
                    showPaymentProgress(paymentState.copy(cvv = result.cvv))
                else -> showPaymentProgress(paymentState)
            }
            CvvResult.Cancelled -> showPaymentReady(paymentState)
        }
    }

    /**
     * Result of the 3-D Secure challenge started by the fiat presenter.
     */
    override fun onActivityResult(state: SummaryState, resultCode: Int, data: Intent?) {
        // Results that arrive while any other step is current are ignored.
        if (state !is SummaryState.Confirm.S3d) {
            return
        }
        // A non-OK result or a missing Intent shows the generic error, and the S3d state stays
        // current.
        if (resultCode != Activity.RESULT_OK || data == null) {
            showPaymentError(state)
            return
        }
        // An authenticationId already on the state is used first; only when it is absent is it
        // read from the challenge result Intent.
        val authenticationId = state.authenticationId ?: sendMoneyS3dHelper.parseChallengeResult(data)
        applyOnView { showProgress() }
        launch {
            runCatching {
                // The 3-D Secure answer goes through the same handleSendResponse as a send, with
                // the S3d state's cvv and no fingerprint id, so any further SCA or consent step is
                // built as a Confirm variant when that cvv is set.
                sendMoneyRepository.sendMoneySecure3d(
                    state.slipId,
                    SendMoneySecure3dRequest(
                        cvv = state.cvv,
                        authenticationId = authenticationId,
                        requestMoneyId = requestMoneyId
                    )
                )
            }.onSuccess { handleSendResponse(state, it, state.cvv, null) }
                .onFailure { onSendError(it) }
        }
    }

    /**
     * Progress is hidden before the general error is shown, so the two always appear together.
     */
    protected fun showGenericError() {
        applyOnView {
            hideProgress()
            showGeneralError()
        }
    }

    /**
     * Ends the payment without a further check, as a processed transaction.
     */
    protected fun completeTransaction() {
        // This ends the flow the same way as onTransactionProcessed, but without loading levels
        // info.
        applyOnView {
            hideProgress()
            clearInputs()
            openTransactionSuccessfulScreen()
        }
    }

    private fun loadPreview(recipient: Recipient2, paymentOption: String?, paymentInstrument: String?) {
        // Progress and keyboard change at once, before the coroutine starts, so the user sees
        // loading while the preview request runs.
        applyOnView {
            showProgress()
            hideKeyboard()
        }
        launch {
            runCatching {
                // A recipient without an amount is previewed with zero.
                sendMoneyRepository.getPreview(
                    SendPreviewRequest(
                        senderAccountId = senderAccountId,
                        requestMoneyId = requestMoneyId,
                        recipientContact = recipient.contact,
                        recipientCurrency = recipient.currency.id,
                        amount = recipient.amount ?: BigDecimal.ZERO,
                        paymentOption = paymentOption,
                        paymentInstrument = paymentInstrument,
                        transactionPurposeKey = recipient.transactionPurpose?.id
                    )
                )
            }.onSuccess { showPreview(recipient, it) }
                .onFailure { onSendError(it) }
        }
    }

    private fun showPreview(recipient: Recipient2, response: SendPreviewResponse) {
        applyOnView {
            // The total shows bruttoCustomerAmount, while the payment details below receive
            // customerAmount.
            showTotalAmount(format(response.bruttoCustomerAmount, response.customerCurrency))
            showFeeAmount(format(response.feeDetails.displayTotalFeeAmount, response.feeDetails.feeCurrency))
            // When the recipient currency differs from the paying one, the rate line reads as the
            // formatted 1 of the customer currency, then "=", then fxRate formatted in the
            // recipient currency; for example 1 EUR against 0.85 GBP. The send fee percent is
            // passed as a plain string with no exponent, such as "1.5".
            if (recipient.currency.id != response.customerCurrency) {
                showFxFee(
                    "${format(BigDecimal.ONE, response.customerCurrency)}=${format(response.fxRate, recipient.currency.id, recipient.currency.decimalPlaces)}",
                    response.feeDetails.sendMoneyFee.percent.toPlainString()
                )
            } else {
                showLimitsExceeded()
            }
            response.transactionPurpose?.let { showTransactionPurpose(it) }
            if (response.consents.isNotEmpty()) {
                // The consent items are mapped once and passed twice: once as their dynamic fields
                // and once as the full items.
                val consents = sendMoneyConsentMapper.toConsentItems(response.consents)
                showConsents(consents.map { it.dynamicField }, consents)
            }
        }
        val balanceOption = response.payWith.balancePaymentOption
        val cardOption = response.payWith.cardPaymentOption
        // Balance is preferred when the preview offers both.
        val nextState: SummaryState = when {
            balanceOption != null -> {
                val instrument = balanceOption.paymentInstrument
                applyOnView {
                    // Here, whether the balance can continue is judged from the balance option's
                    // own required actions.
                    showCurrencyOption(instrument.currency, format(instrument.displayAvailableBalance, instrument.currency), isContinuable(balanceOption.requiredActions))
                    // The loyalty incentive card for what the payment comes to (as
                    // UpdateFromPreviewHelper.updateLoyaltyIncentiveCard: the balance as "WALLET", a card as "CARD").
                    showPaymentDetails(response.customerAmount, response.customerCurrency, "WALLET")
                }
                showDisclaimer(balanceOption.requiredActions)
                // The balance path skips the CVV, purpose and fingerprint steps, so the next
                // confirm dispatches SendStep.Send straight to sendMoney.
                SummaryState.SendStep.Send(senderAccountId)
            }
            cardOption != null -> {
                val instrument = cardOption.paymentInstrument
                // A null or empty nickname both fall back to bankName. For example, nickname ""
                // with bankName Bank and num 123456789012 gives "Bank *9012".
                val label = "${instrument.nickname?.ifEmpty { null } ?: instrument.bankName} *${instrument.num.takeLast(4)}"
                applyOnView {
                    showCardOption(instrument.brand, label, isContinuable(response.requiredActions))
                    showPaymentDetails(response.customerAmount, response.customerCurrency, "CARD")
                }
                showDisclaimer(cardOption.requiredActions)
                // Without an upload currency or amount there is no device fingerprint to collect.
                val fingerprint = if (response.customerCurrency.isEmpty() || response.uploadAmount.signum() == 0) {
                    PaymentAuthResult.AbandonedResult
                } else {
                    PaymentAuthResult.Collect(response.customerCurrency, response.uploadAmount)
                }
                // Purpose is asked for unless supportedPurpose is exactly "RETAIL", which includes
                // the case where it is null.
                SummaryState.Confirm.ConfirmCardInput.Idle(
                    paymentOptionId = cardOption.id,
                    paymentInstrumentId = instrument.id.toString(),
                    num = instrument.num,
                    expiry = instrument.expiry,
                    type = instrument.type,
                    bin = instrument.bin,
                    deviceFingerprintData = fingerprint,
                    shouldAskForGamingPurpose = "RETAIL" != instrument.supportedPurpose
                )
            }
            else -> SummaryState.EmptyState
        }
        // Having neither a balance nor a card means there is nothing to pay with. EmptyState is
        // stored and not-enough-funds is shown instead of the ready screen.
        if (nextState == SummaryState.EmptyState) {
            applyOnView {
                showPaymentState(nextState)
                hideProgress()
                showNotEnoughFunds()
            }
        } else {
            showPaymentReady(nextState)
        }
    }

    private fun showDisclaimer(requiredActions: List<RequiredAction>) {
        // When the mapper builds no disclaimer for these actions, showBalance is called instead.
        val disclaimer = p2pMapper.createDisclaimer(requiredActions)
        applyOnView {
            if (disclaimer == null) {
                showBalance()
            } else {
                showCardDisclaimer(disclaimer.type, disclaimer.text)
            }
        }
    }

    private fun isContinuable(requiredActions: List<RequiredAction>) = p2pMapper.isContinuable(requiredActions)

    /**
     * Example with shouldAskForGamingPurpose false and an AbandonedResult fingerprint. A confirm
     * builds Collecting with no CVV and opens verification. A CVV of 123 returns through
     * onCvvResult as Collecting with cvv 123. The dispatcher finds no Collect but a CVV and builds
     * Confirm.Send with a null fingerprint id, and the next dispatch calls sendMoney.
     */
    private fun askForPurposeOrCvv(state: SummaryState.Confirm.ConfirmCardInput.Idle) {
        if (state.shouldAskForGamingPurpose) {
            // The picked purpose comes back through onTransferResult.
            applyOnView { showEmptyState() }
        } else {
            askForCvv(collecting(state, null, null))
        }
    }

    private fun askForCvv(state: SummaryState.Confirm.ConfirmCardInput.Collecting) {
        applyOnView {
            // The Collecting state is stored before verification opens, so onCvvResult receives it
            // back as the current step.
            showPaymentState(state)
            hideProgress()
            // The CVV comes back through onCvvResult.
            openCardVerification(CVV_REQUEST_CODE, state.num, cardTypeMapper.toCardType(state.type))
        }
    }

    /**
     * Copies every Idle field into a Collecting step and adds the purpose answer and the CVV,
     * either of which may still be null.
     */
    private fun collecting(
        state: SummaryState.Confirm.ConfirmCardInput.Idle,
        hasUploadGamingPurpose: Boolean?,
        cvv: String?
    ) = SummaryState.Confirm.ConfirmCardInput.Collecting(
        state.paymentOptionId,
        state.paymentInstrumentId,
        state.num,
        state.expiry,
        state.type,
        state.bin,
        state.deviceFingerprintData,
        state.shouldAskForGamingPurpose,
        hasUploadGamingPurpose,
        cvv
    )

    private fun sendMoney(recipient: Recipient2, state: SummaryState, data: SendMoneyRequestData) {
        applyOnView {
            showProgress()
            hideKeyboard()
            showSlipUpload()
        }
        // Only Confirm.Send carries a fingerprint id, so for SendStep.Send it is null. The same
        // cvv and id are handed on to handleSendResponse for any follow-up step.
        val deviceFingerprintId = (state as? SummaryState.Confirm.Send)?.deviceFingerprintId
        launch {
            runCatching {
                sendMoneyRepository.sendMoney(
                    SendMoneyRequest(
                        recipientAmount = recipient.amount ?: BigDecimal.ZERO,
                        recipientCurrencyId = recipient.currency.id,
                        recipientEmail = recipient.contact.email,
                        recipientMobileNumber = recipient.contact.mobileNumber,
                        senderAccountId = senderAccountId,
                        requestMoneyId = requestMoneyId,
                        paymentOption = data.paymentOption,
                        paymentInstrument = data.paymentInstrument,
                        message = recipient.message,
                        hasUploadGamingPurpose = data.hasUploadGamingPurpose,
                        cvv = data.cvv,
                        deviceFingerprintingId = deviceFingerprintId
                    )
                )
            }.onSuccess { handleSendResponse(state, it, data.cvv, deviceFingerprintId) }
                .onFailure { onSendError(it) }
        }
    }

    /**
     * Used for SCA, consent and high-risk follow-ups. The cvv and fingerprint id are taken back
     * out of the request, so a further challenge on the same slip keeps them.
     */
    private fun finalize(slipId: String, state: SummaryState, request: SendMoneyFinalizeRequest) {
        applyOnView {
            showProgress()
            hideKeyboard()
        }
        launch {
            runCatching { sendMoneyRepository.finalizeSendMoney(slipId, request) }
                .onSuccess { handleSendResponse(state, it, request.cvv, request.deviceFingerprintingId) }
                .onFailure { onSendError(it) }
        }
    }

    private fun handleSendResponse(
        state: SummaryState,
        response: SendMoneyResponse,
        cvv: String?,
        deviceFingerprintId: String?
    ) {
        applyOnView { showCancelDialog() }
        // Maps the server status to the next step. A null cvv picks SendStep variants and a
        // non-null one picks Confirm variants, which carry the cvv and fingerprint id on to the
        // finalize call.
        when (response.status) {
            TransactionStatus.PROCESSED -> onTransactionProcessed()
            TransactionStatus.SCHEDULED -> applyOnView {
                hideProgress()
                clearInputs()
                openTransactionPendingScreen()
            }
            TransactionStatus.SCA_CHALLENGE -> {
                val scaDetails = response.scaDetails
                // A challenge without details cannot be finalized, so it ends in the generic
                // error.
                if (scaDetails == null) {
                    showGenericError()
                } else {
                    val next = if (cvv == null) {
                        SummaryState.SendStep.FinalizeSca(response.id, scaDetails.eventId, scaDetails.clientEventId, scaDetails.link, response.isCrypto)
                    } else {
                        SummaryState.Confirm.FinalizeSca(response.id, scaDetails.eventId, scaDetails.clientEventId, scaDetails.link, cvv, deviceFingerprintId, response.isCrypto)
                    }
                    launchSca(next)
                }
            }
            TransactionStatus.S3D_AUTH_REQUIRED -> onS3dAuthRequired(state, response.id, response.fenretia3dsChallengePayload)
            TransactionStatus.CONSENT -> {
                val next = if (cvv == null) {
                    // isConsentAccepted starts false; onConfirmClicked flips it, and the
                    // dispatcher then finalizes the slip.
                    SummaryState.SendStep.FinalizeHighRisk(response.id, response.isCrypto, false)
                } else {
                    SummaryState.Confirm.FinalizeHighRisk(response.id, response.isCrypto, cvv, deviceFingerprintId, false)
                }
                // The warning is shown and the next confirm click accepts it.
                applyOnView { showMessage(warningMessageMapper.resolveText(response.consentWarningMessage)) }
                showPaymentReady(next)
            }
            TransactionStatus.FAILED -> applyOnView {
                hideProgress()
                showError()
            }
            // When the outcome is unknown, the review screen opens instead of success or failure.
            TransactionStatus.UNKNOWN -> applyOnView {
                hideProgress()
                openTransactionReviewScreen()
            }
        }
    }

    private fun launchSca(state: SummaryState) {
        // Both the dispatcher and handleSendResponse reach SCA only through here, so scaState
        // always holds the most recently launched challenge step.
        scaState = state
        applyOnView {
            showPaymentState(state)
            hideProgress()
            // Inside applyOnView this two-argument call resolves to the view's launchSca with a
            // PIN type, not to this one-argument method.
            launchSca(ScaType.PinType.Pin, "send_money_sca_pin")
        }
    }

    /**
     * The success screen gets the levels info when it loads; without it the plain one opens.
     */
    private fun onTransactionProcessed() {
        launch {
            // A failing levels call becomes null, so a processed payment still opens the success
            // screen.
            val levelsInfo = runCatching { levelsSharedApi.loadLevelsInfo() }.getOrNull()
            applyOnView {
                hideProgress()
                clearInputs()
                openTransactionSuccessfulScreen(levelsInfo)
            }
        }
    }

    private fun onSendError(throwable: Throwable) {
        applyOnView { showCancelDialog() }
        // The throwable goes to the base handleError together with showGenericError as its block.
        handleError(throwable) { showGenericError() }
    }

    /**
     * A null decimalPlaces leaves the precision to CurrencyFormatter.
     */
    private fun format(amount: BigDecimal, currency: String, decimalPlaces: Int? = null): String =
        CurrencyFormatter.formatCurrency(amount, currency, decimalPlaces)

    /**
     * All-null defaults describe a balance send; only the Confirm.Send branch fills them.
     */
    private class SendMoneyRequestData(
        val paymentOption: String? = null,
        val paymentInstrument: String? = null,
        val hasUploadGamingPurpose: Boolean? = null,
        val cvv: String? = null
    )

    companion object {
        // The request code that askForCvv passes to openCardVerification.
        private const val CVV_REQUEST_CODE = 1003
    }
}
