/*
 * Drives a payment confirmation screen. It loads a session's confirmation preview, maps it to UI
 * models and pushes them to the view, then submits the payment with the chosen instrument and
 * opens the resulting transaction status. Balance picks, deposit launches and deposit results come
 * back through the public methods, which redraw the selected instrument, its disclaimer and the
 * confirm or add-money button. The presenter has no mutable fields, so callers pass the session id
 * and the current UI models into each call. Network calls run inside launch coroutines, and view
 * updates go through applyOnView.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import android.content.res.Resources
import app.auth3.ModelProvider
import app.balance3.MeltaRioUiModel
import app.deposit3.DepositInput
import app.deposit3.DepositResult
import app.payment.confirmation.BalanceKind
import app.payment.confirmation.ConfirmationPreviewData
import app.payment.confirmation.PaymentOption
import app.ui.mapper.ConfirmationPreviewUiModelMapper
import app.ui.mapper.FailureDialogUiModelMapper
import app.ui.mapper.PaymentStatusUiModelMapper
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.zendarix.data.network.error.ZendaRixDataException
import com.fenretia.wallet.zendarix.domain.interactor.ZendaRixUsageEventInteractor
import com.fenretia.wallet.zendarix.ui.selectbalance.SelectBalanceResult
import deposit.DepositContext
import deposit.InitialDepositState
import kotlinx.coroutines.delay
import payment.confirmation.ConfirmationAction
import payment.confirmation.ConfirmationDisclaimerUiModel
import payment.confirmation.ConfirmationInstrumentUiModel
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.DepositFailureUiModel
import payment.confirmation.PaymentDetailsUiModel
import payment.confirmation.PaymentInstrumentUiModel
import payment.confirmation.PaymentResult
import payment.confirmation.TransactionStatusUiModel
import payment.mapper2.PaymentOptionMapper
import strings.PaymentStrings
import zendarix.rennenix.FetchSessionDetails
import zendarix.rennenix.GetRenneNixInteractor
import java.math.BigDecimal

/**
 * getConfirmationData is called both for the first load and for the refresh after a successful
 * deposit. The confirmPayment property submits the payment, and it shares its name with the public
 * confirmPayment method.
 */
internal class ZendaRixConfirmationPresenter(
    private val getConfirmationData: GetRenneNixInteractor,
    private val confirmationPreviewUiModelMapper: ConfirmationPreviewUiModelMapper,
    private val failureDialogUiModelMapper: FailureDialogUiModelMapper,
    private val confirmPayment: FetchSessionDetails,
    private val paymentInstrumentUiModelMapper: PaymentOptionMapper,
    private val resources: Resources,
    private val zendaRixUsageEventInteractor: ZendaRixUsageEventInteractor,
    private val paymentStatusUiModelMapper: PaymentStatusUiModelMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<ZendaRixConfirmationView>(presenterFacade),
    ZendaRixConfirmationPresenter2 {

    //region Public presenter contract

    override fun loadConfirmation(paymentSessionId: String) {
        // This runs as a coroutine, so the call returns before the preview arrives.
        launch {
            // Shows progress while loading; every outcome below hides it again.
            applyOnView { showProgress() }
            // runCatching turns any exception from the fetch into the onFailure branch. This
            // includes a ZendaRixDataException, which handlePaymentError shows as a failure
            // dialog.
            runCatching { getConfirmationData.getRenneNix(paymentSessionId) }
                .onSuccess { confirmationPreviewData ->
                    val confirmationPreviewUiModel =
                        confirmationPreviewUiModelMapper.toConfirmationPreviewUiModel(confirmationPreviewData)
                    // The raw preview data is passed along with its mapped UI model because the
                    // tracking calls read ipCountry and merchantData, which exist only on the raw
                    // data.
                    handleConfirmationPreview(
                        paymentSessionId,
                        confirmationPreviewData,
                        confirmationPreviewUiModel
                    )
                }.onFailure { exception -> handlePaymentError(exception) }
        }
    }

    override fun selectMeltaRio(meltaRioUiModel: MeltaRioUiModel?) {
        // A null model is ignored, and the view keeps whatever it showed before.
        meltaRioUiModel?.let { meltaRio ->
            applyOnView { showMeltaRio(meltaRio) }
        }
    }

    /**
     * The two nullable models are passed through only to the status mapper. A null instrument is
     * forwarded to fetchSession as it is.
     */
    override fun confirmPayment(
        paymentSessionId: String,
        selectedInstrument: PaymentInstrumentUiModel?,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    ) {
        launch {
            // The confirmation event is sent before the request starts, so it is recorded even
            // when the request later fails.
            zendaRixUsageEventInteractor.trackPaymentConfirmed(paymentSessionId)
            applyOnView { showProgress() }
            // Inside this method, confirmPayment resolves to the constructor property and not to
            // the method itself.
            runCatching { confirmPayment.fetchSession(paymentSessionId, selectedInstrument) }
                .onSuccess { transactionDetail ->
                    val paymentStatusUiModel =
                        paymentStatusUiModelMapper.toPaymentStatusUiModel(
                            paymentSessionId, transactionDetail, confirmationPreviewUiModel
                        )
                    // handlePaymentStatus hides the progress shown above, whichever result comes
                    // back.
                    handlePaymentStatus(paymentStatusUiModel)
                }.onFailure { paymentError -> handlePaymentError(paymentError) }
        }
    }

    override fun onBalanceSelected(
        result: SelectBalanceResult,
        paymentSessionId: String,
        confirmationPreviewData: ConfirmationPreviewData?,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    ) {
        // Only a Success result changes the screen. Canceled leaves the current selection as it
        // is.
        when (result) {
            is SelectBalanceResult.Success -> handleSelectBalanceResult(
                result,
                confirmationPreviewData,
                confirmationPreviewUiModel,
                paymentSessionId
            )

            SelectBalanceResult.Canceled -> return
        }
    }

    private fun handleSelectBalanceResult(
        result: SelectBalanceResult.Success,
        confirmationPreviewData: ConfirmationPreviewData?,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
        paymentSessionId: String,
    ) {
        // The picked instrument comes from the picker result, not from the stored preview, so it
        // can differ from selectedPaymentInstrument in confirmationPreviewUiModel.
        val selectedInstrument = result.instrumentUiModel
        val confirmationData = selectedInstrument.confirmationInstrumentUiModel
        // The loaded event is re-sent here with the newly picked balance's currency and
        // sufficiency. This is skipped if either preview object is null.
        if ((confirmationPreviewData != null) && (confirmationPreviewUiModel != null)) {
            trackLoaded(
                paymentSessionId,
                confirmationPreviewData,
                confirmationPreviewUiModel,
                confirmationData?.balanceCurrency.orEmpty(),
                confirmationData?.isBalanceSufficient == true
            )
        }
        val isSufficient = confirmationData?.isBalanceSufficient == true
        if (isSufficient) {
            // Reports isAuto = false on this path. The initial load and the post-deposit
            // refresh report true. The event is only sent when the chosen balance is sufficient.
            zendaRixUsageEventInteractor.trackPaymentMethodSelected(
                paymentInstrumentUiModel = selectedInstrument,
                paymentInstruments = confirmationPreviewUiModel?.paymentInstruments ?: emptyList(),
                isAuto = false
            )
        }
        // The view is redrawn for the new instrument even when neither tracking event was sent.
        applyInstrumentSelection(selectedInstrument)
    }

    /**
     * This builds the same deposit request as addMoney but sends no redirect event. The dialogId
     * argument is not read.
     */
    override fun onFailureRetry(
        dialogId: Int,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    ) {
        // The accept-purposes value is copied from the preview's payment data under a single
        // params key. The initial currency and amount come from the selected balance instrument.
        val depositInput = DepositInput(
            depositContext = DepositContext(
                origin = DEPOSIT_CONTEXT_FLOW_PREFIX,
                params = mapOf(
                    DEPOSIT_CONTEXT_PROPERTY_ACCEPT_PURPOSES to (confirmationPreviewUiModel
                        ?.paymentData
                        ?.acceptPurposes
                        .orEmpty())
                )
            ),
            initialDepositState = InitialDepositState(
                null,
                currencyId = confirmationPreviewUiModel
                    ?.selectedPaymentInstrument
                    ?.selectBalanceInstrumentUiModel
                    ?.balanceCurrency
                    ?: "",
                amount = calculateDifference(confirmationPreviewUiModel),
            )
        )
        // The deposit flow reports back through onDepositResult.
        applyOnView { launchDeposit(depositInput) }
    }

    override fun onDepositResult(
        result: DepositResult,
        paymentSessionId: String,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    ) {
        // The when covers all four DepositResult cases. Pending and Cancelled do nothing.
        when (result) {
            is DepositResult.Success -> handleDepositSuccess(
                result,
                paymentSessionId,
                confirmationPreviewUiModel
            )

            is DepositResult.Failure -> handleDepositFailure(result)
            DepositResult.Pending -> return
            DepositResult.Cancelled -> return
        }
    }

    /**
     * The two buttons are shown one at a time. CONFIRM hides add-money, and ADD_MONEY hides
     * confirm.
     */
    override fun handleButtonAction(buttonAction: ConfirmationAction) {
        when (buttonAction) {
            ConfirmationAction.CONFIRM -> applyOnView {
                setConfirmButtonVisible(true)
                setAddMoneyVisible(false)
            }

            ConfirmationAction.ADD_MONEY -> applyOnView {
                setConfirmButtonVisible(false)
                setAddMoneyVisible(true)
            }
        }
    }

    /**
     * This no-argument call goes to the view. The private showPaymentDetails below needs a list
     * and cannot match it.
     */
    override fun onInfoRequested() {
        applyOnView { showPaymentDetails() }
    }

    /**
     * Closing the deposit success or deposit failure dialog only dismisses it. Any other dialog
     * id closes the screen.
     */
    override fun onDialogConfirmed(dialogId: Int) {
        // SUCCESS_DIALOG_ID and DEPOSIT_FAILURE_DIALOG_ID mark deposit dialogs. Every other id,
        // including the transaction-status failure dialogs, closes the screen.
        if (isDepositDialog(dialogId)) {
            applyOnView {
                dismissMessageDialog()
            }
        } else {
            applyOnView {
                closeScreen()
            }
        }
    }

    /**
     * Retry reopens the instrument picker, and its result returns through onBalanceSelected.
     */
    override fun onRetry() {
        applyOnView { launchPaymentInstrumentPicker() }
    }

    override fun addMoney(
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
        paymentSessionId: String,
        redirectId: String,
    ) {
        // The redirect event is sent before the deposit input is built or launched.
        zendaRixUsageEventInteractor.trackDepositRedirect(
            redirectId,
            paymentSessionId,
        )
        // Here amount is the shortfall from calculateDifference. For example, a display amount of
        // 25.00 against an available balance of 10.50 gives 14.50.
        val depositInput = DepositInput(
            depositContext = DepositContext(
                origin = DEPOSIT_CONTEXT_FLOW_PREFIX,
                params = mapOf(
                    DEPOSIT_CONTEXT_PROPERTY_ACCEPT_PURPOSES to (confirmationPreviewUiModel
                        ?.paymentData
                        ?.acceptPurposes
                        .orEmpty())
                )
            ),
            initialDepositState = InitialDepositState(
                null,
                currencyId = confirmationPreviewUiModel
                    ?.selectedPaymentInstrument
                    ?.selectBalanceInstrumentUiModel
                    ?.balanceCurrency
                    ?: "",
                amount = calculateDifference(confirmationPreviewUiModel),
            )
        )
        applyOnView {
            launchDeposit(depositInput)
        }
    }

    //endregion

    //region Helpers

    private fun showDisclaimer(disclaimerText: String?) {
        // Null and empty texts are both dropped, so the view is never asked to show an empty
        // merchant disclaimer.
        disclaimerText?.takeIf { it.isNotEmpty() }?.let { text ->
            applyOnView { showDisclaimer(text) }
        }
    }

    /**
     * There are three outcomes. With no disclaimer, option loading stops. With clickable parts,
     * the disclaimer is shown with its links. With plain text only, it is shown as a payment
     * option error.
     */
    private fun applyDisclaimer(disclaimerUiModel: ConfirmationDisclaimerUiModel?) {
        if (disclaimerUiModel != null) {
            val clickableParts = disclaimerUiModel.clickableParts
            if (clickableParts != null) {
                applyOnView {
                    showDisclaimerError(disclaimerUiModel.disclaimerText, clickableParts)
                }
            } else {
                applyOnView {
                    showPaymentOptionError(disclaimerUiModel.disclaimerText)
                }
            }
        } else {
            applyOnView { stopPaymentOptionLoading() }
        }
    }

    /**
     * The timer is launched in a separate coroutine, so each call starts its own countdown.
     */
    private fun setupTimer(timerDuration: Long) {
        launch {
            var remainingTime = timerDuration
            // timerDuration is read as milliseconds and counted down in 1000 ms steps. For
            // example, 2500 shows 0:02, then 0:01, then 0:00 (500 / 1000 = 0), and then drops to
            // -500. A value of zero or below skips the loop.
            while (remainingTime > 0) {
                updateTimer(remainingTime)
                delay(1000)
                remainingTime -= 1000
            }
            // When the loop ends, the countdown is set to 0 minutes and 0 seconds.
            resetTimer()
        }
    }

    /**
     * Confirmation details appear only when the instrument has an fxRate. A null instrument or a
     * missing rate hides them.
     */
    private fun applyInstrumentSummary(selected: PaymentInstrumentUiModel?) {
        val confirmationData = selected?.confirmationInstrumentUiModel
        if (confirmationData?.fxRate != null) {
            applyOnView { showConfirmationDetails(confirmationData) }
        } else {
            applyOnView { hideConfirmationDetails() }
        }
    }

    private fun findInstrumentByCurrency(
        paymentInstruments: List<PaymentInstrumentUiModel>,
        currency: String?,
    ): PaymentInstrumentUiModel? {
        // This returns the first instrument whose meltaRio currency equals the given one, or null
        // if none matches. A null currency also matches instruments with no meltaRio model or no
        // currency.
        return paymentInstruments
            .find { it.meltaRioUiModel?.currency == currency }
    }

    /**
     * The shortfall between the amount due and the selected balance is the display amount minus
     * availableBalanceAmount. If either value is missing the result is zero.
     */
    private fun calculateDifference(confirmationPreviewUiModel: ConfirmationPreviewUiModel?): BigDecimal {
        val selectedBalance = confirmationPreviewUiModel
            ?.selectedPaymentInstrument
            ?.selectBalanceInstrumentUiModel
            ?.availableBalanceAmount

        val eurAmount = confirmationPreviewUiModel
            ?.selectedPaymentInstrument
            ?.confirmationInstrumentUiModel
            ?.displayAmount

        // The result is not clamped. A balance of 30 against an amount of 25 gives -5.
        return if (selectedBalance != null && eurAmount != null) {
            BigDecimal(eurAmount).subtract(selectedBalance)
        } else {
            BigDecimal.ZERO
        }
    }

    /**
     * Only the first option of kind BALANCE is used. If there is none the result is null.
     */
    private fun findBalanceOption(availableOptions: List<PaymentOption>): PaymentOption? {
        return availableOptions.find { it.balanceKind == BalanceKind.BALANCE }
    }

    /**
     * After a deposit, the instrument whose currency matches the deposited currency becomes the
     * selected instrument. If no instrument matches, selectedPaymentInstrument is null.
     */
    private fun copyWithSelectedInstrument(
        paymentInstruments: List<PaymentInstrumentUiModel>?,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
        depositResult: DepositResult.Success,
    ): ConfirmationPreviewUiModel? {
        // The result is null when either input is null, and applyConfirmationPreview then skips
        // the preview update.
        return if (paymentInstruments != null && confirmationPreviewUiModel != null) {
            confirmationPreviewUiModel.copy(
                paymentInstruments = paymentInstruments,
                selectedPaymentInstrument = findInstrumentByCurrency(
                    paymentInstruments,
                    depositResult.currency
                )
            )
        } else {
            null
        }
    }

    /**
     * The title is passed as a resource id. The button title is resolved to a string here through
     * resources.
     */
    private fun buildDepositFailureUiModel(errorMessage: String) = DepositFailureUiModel(
        drawableResId = R.drawable.ic_mascot_trn_failure,
        titleResId = PaymentStrings.failureTitle,
        description = errorMessage,
        buttonTitle = resources.getString(PaymentStrings.failureButtonTitle),
        illustrationType = ImageWithDescriptionView.ImageType.MASCOT,
    )

    /**
     * Only the balance option, which may be null, is mapped together with the merchant amount. The
     * other available options are not passed to the mapper.
     */
    private fun mapPaymentOptions(
        availableOptions: List<PaymentOption>,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    ): List<PaymentInstrumentUiModel>? {
        val balanceOption = findBalanceOption(availableOptions)
        // A missing preview, payment data or amount gives null instead of a list. One-tap defaults
        // to false when no instrument is selected.
        return confirmationPreviewUiModel?.paymentData?.amount?.let { amount ->
            paymentInstrumentUiModelMapper.mapOptions(
                paymentOption = balanceOption,
                merchantAmount = amount,
                isOneTapAvailable = confirmationPreviewUiModel.selectedPaymentInstrument?.isOneTap
                    ?: false
            )
        }
    }

    /**
     * Processed and Failure both carry a transaction status to open. Unknown opens nothing.
     */
    private fun handlePaymentStatus(paymentStatus: PaymentResult) {
        val statusModel: TransactionStatusUiModel? = when (paymentStatus) {
            is PaymentResult.Processed -> paymentStatus.transactionStatusUiModel
            is PaymentResult.Failure -> paymentStatus.transactionStatusUiModel
            PaymentResult.Unknown -> null
        }
        statusModel?.let { model ->
            applyOnView { openTransactionStatus(model) }
        }
        // Progress is hidden in all three cases.
        applyOnView { hideProgress() }
    }

    private fun handleDepositSuccess(
        result: DepositResult.Success,
        paymentSessionId: String,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    ) {
        // The success dialog appears at once, before the refreshed confirmation data arrives.
        // SUCCESS_DIALOG_ID makes confirming it only dismiss it.
        applyOnView { showDepositSuccess(SUCCESS_DIALOG_ID, result.amount) }

        // This refetches the session so the options show the balance after the deposit. A fetch
        // error goes through the same handler as load errors.
        launch {
            runCatching { getConfirmationData.getRenneNix(paymentSessionId) }
                .onSuccess { data ->
                    applyConfirmationPreview(
                        data.paymentOptions,
                        confirmationPreviewUiModel,
                        result
                    )
                }
                .onFailure { handlePaymentError(it) }
        }
    }

    private fun handleDepositFailure(result: DepositResult.Failure) {
        // When canTryAgain is true, a secondary retry button is added. Both variants use
        // DEPOSIT_FAILURE_DIALOG_ID, so confirming either one only dismisses it. A null error
        // message becomes an empty description.
        if (result.depositFailedUiModel.canTryAgain) {
            applyOnView {
                showFailureDialogWithSecondary(
                    DEPOSIT_FAILURE_DIALOG_ID,
                    buildDepositFailureUiModel(result.depositFailedUiModel.localizedErrorMessage.orEmpty()),
                    resources.getString(PaymentStrings.failureRetryButton)
                )
            }
        } else {
            applyOnView {
                showFailureDialog(
                    DEPOSIT_FAILURE_DIALOG_ID,
                    buildDepositFailureUiModel(result.depositFailedUiModel.localizedErrorMessage.orEmpty())
                )
            }
        }
    }

    /**
     * Shows the header's info icon (which opens the details) only for a non-empty list. An empty
     * list leaves the view as it is.
     */
    private fun showPaymentDetails(paymentDetails: List<PaymentDetailsUiModel>) {
        if (paymentDetails.isNotEmpty()) {
            applyOnView { resetPaymentOption() }
        }
    }

    /**
     * The payment status on the preview decides the screen. A processed payment also sets the
     * preview before opening its status, a failed one only opens its status, and only an unknown
     * status shows the full confirmation form.
     */
    private fun handleConfirmationPreview(
        paymentSessionId: String,
        confirmationPreviewData: ConfirmationPreviewData,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel,
    ) {
        when (val status = confirmationPreviewUiModel.paymentStatus) {
            is PaymentResult.Processed -> {
                applyOnView {
                    setConfirmationPreview(confirmationPreviewUiModel)
                    openTransactionStatus(status.transactionStatusUiModel)
                }
            }

            is PaymentResult.Failure -> {
                applyOnView {
                    openTransactionStatus(status.transactionStatusUiModel)
                }
            }

            // An unknown status means the payment is still open, so load events are tracked and
            // the form is filled in.
            PaymentResult.Unknown -> {
                updateConfirmationInfo(
                    paymentSessionId,
                    confirmationPreviewData,
                    confirmationPreviewUiModel
                )
                applyConfirmationData(confirmationPreviewData, confirmationPreviewUiModel)
            }
        }
        // Progress is hidden after every branch, including the status-only ones.
        applyOnView { hideProgress() }
    }

    /**
     * This is the refresh path after a successful deposit. New payment options are merged into the
     * caller's preview model, and the selection moves to the instrument in the deposited currency.
     */
    private fun applyConfirmationPreview(
        availableOptions: List<PaymentOption>,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
        depositResult: DepositResult.Success,
    ) {

        val paymentInstruments = mapPaymentOptions(
            availableOptions = availableOptions,
            confirmationPreviewUiModel = confirmationPreviewUiModel
        )

        val updatedConfirmationPreviewUiModel = copyWithSelectedInstrument(
            paymentInstruments,
            confirmationPreviewUiModel,
            depositResult,
        )

        val selectedInstrument = updatedConfirmationPreviewUiModel?.selectedPaymentInstrument
        // The automatic selection event is sent only when a merged preview exists and its selected
        // instrument's balance is sufficient.
        if (
            updatedConfirmationPreviewUiModel != null &&
            selectedInstrument?.confirmationInstrumentUiModel?.isBalanceSufficient == true
        ) {
            zendaRixUsageEventInteractor.trackPaymentMethodSelected(
                paymentInstrumentUiModel = selectedInstrument,
                paymentInstruments = updatedConfirmationPreviewUiModel.paymentInstruments,
                isAuto = true
            )
        }
        // If the merge gave null, this block only shows and then hides progress.
        applyOnView {
            showProgress()
            updatedConfirmationPreviewUiModel?.let { model ->
                setConfirmationPreview(model)
                model.selectedPaymentInstrument?.confirmationInstrumentUiModel?.let { instrumentData ->
                    showPaymentOption(instrumentData)
                }
                // When no instrument is selected or it has no button, the button falls back to
                // CONFIRM.
                onButtonAction(
                    model.selectedPaymentInstrument?.confirmationInstrumentUiModel?.button
                        ?: ConfirmationAction.CONFIRM
                )
            }
            hideProgress()
        }
        // If there is no merged model or no selected instrument, applyDisclaimer receives null and
        // stops option loading.
        val disclaimerUiModel =
            updatedConfirmationPreviewUiModel?.selectedPaymentInstrument?.confirmationInstrumentUiModel?.disclaimerUiModel
        applyDisclaimer(disclaimerUiModel)
    }

    /**
     * This fills the whole confirmation form for a payment whose status is unknown. It is reached
     * only from handleConfirmationPreview.
     */
    private fun applyConfirmationData(
        confirmationPreviewData: ConfirmationPreviewData,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel,
    ) {
        // The presenter helpers called in this block (applyInstrumentSummary and applyDisclaimer)
        // each make their own applyOnView calls.
        applyOnView {
            setConfirmationPreviewData(confirmationPreviewData)
            setConfirmationPreview(confirmationPreviewUiModel)
            showPaymentData(confirmationPreviewUiModel.paymentData)

            applyInstrumentSummary(confirmationPreviewUiModel.selectedPaymentInstrument)

            confirmationPreviewUiModel.selectedPaymentInstrument
                ?.confirmationInstrumentUiModel
                ?.let { instrumentData ->
                    showPaymentOption(instrumentData)

                    applyDisclaimer(instrumentData.disclaimerUiModel)
                    onButtonAction(instrumentData.button)
                }

            confirmationPreviewUiModel.paymentData?.merchantDisclaimer?.let { disclaimerText ->
                showDisclaimer(disclaimerText)
            }
        }
        // The payment details are checked after the view block, and a non-empty list resets the
        // payment option.
        showPaymentDetails(confirmationPreviewUiModel.paymentDetails)
        // If expirationTime is missing, 0 is passed, and the countdown jumps straight to 0:00.
        setupTimer(confirmationPreviewUiModel.paymentData?.expirationTime ?: 0)
    }

    /**
     * Only ZendaRixDataException is mapped to a failure dialog, using its code and button
     * config, and hides progress here. Any other throwable goes to the base handleError.
     */
    private fun handlePaymentError(throwable: Throwable) {
        if (throwable is ZendaRixDataException) {
            // The failure dialog model is built from the exception's code and button config, and
            // it opens through the view's openTransactionStatus.
            val failureDialogUiModel = failureDialogUiModelMapper.toFailureDialogUiModel(
                error = throwable.code,
                buttonConfig = throwable.buttonConfig
            )
            applyOnView {
                openTransactionStatus(failureDialogUiModel)
                hideProgress()
            }
        } else {
            handleError(throwable)
        }
    }

    /**
     * Only these two ids count as deposit dialogs in onDialogConfirmed.
     */
    private fun isDepositDialog(dialogId: Int) =
        dialogId == SUCCESS_DIALOG_ID || dialogId == DEPOSIT_FAILURE_DIALOG_ID

    private fun resetTimer() {
        applyOnView { showCountdown(0, 0) }
    }

    /**
     * The milliseconds are split into whole minutes and seconds. For example, 125000 gives 125 s,
     * which is 2 minutes and 5 seconds, and any leftover milliseconds are dropped.
     */
    private fun updateTimer(remainingTime: Long) {
        val minutes = (remainingTime / 1000) / 60
        val seconds = (remainingTime / 1000) % 60
        applyOnView { showCountdown(minutes, seconds) }
    }

    /**
     * Tracking runs before the form is drawn. The loaded event always fires, and the selection
     * event fires only when the preselected balance is sufficient.
     */
    private fun updateConfirmationInfo(
        paymentSessionId: String,
        confirmationPreviewData: ConfirmationPreviewData,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel,
    ) {
        val selectedInstrumentDisplay: ConfirmationInstrumentUiModel? =
            confirmationPreviewUiModel
                .selectedPaymentInstrument
                ?.confirmationInstrumentUiModel

        // A missing instrument or currency gives an empty currency string and an inactive flag in
        // the loaded event.
        val fiatCurrency = selectedInstrumentDisplay?.balanceCurrency.orEmpty()
        val isFiatBalanceActive =
            selectedInstrumentDisplay?.isBalanceSufficient == true

        trackLoaded(
            paymentSessionId,
            confirmationPreviewData,
            confirmationPreviewUiModel,
            fiatCurrency,
            isFiatBalanceActive
        )

        val selectedPaymentInstrument = confirmationPreviewUiModel.selectedPaymentInstrument

        if (
            selectedPaymentInstrument?.confirmationInstrumentUiModel?.isBalanceSufficient == true
        ) {
            zendaRixUsageEventInteractor.trackPaymentMethodSelected(
                paymentInstrumentUiModel = selectedPaymentInstrument,
                paymentInstruments = confirmationPreviewUiModel.paymentInstruments,
                isAuto = true
            )
        }
    }

    /**
     * This forwards ipCountry and merchantData from the raw preview, and the rest comes from the
     * caller's arguments.
     */
    private fun trackLoaded(
        paymentSessionId: String,
        confirmationPreviewData: ConfirmationPreviewData,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel,
        fiatCurrency: String,
        isFiatBalanceActive: Boolean,
    ) {
        zendaRixUsageEventInteractor.trackZendaRixLoaded(
            sessionId = paymentSessionId,
            ipCountry = confirmationPreviewData.ipCountry,
            merchantData = confirmationPreviewData.merchantData,
            confirmationPreviewUiModel = confirmationPreviewUiModel,
            fiatCurrency = fiatCurrency,
            isFiatBalanceActive = isFiatBalanceActive
        )
    }

    /**
     * The view redraw is the same as after a picker selection. The instrument is stored, and then
     * its option, summary, disclaimer and button are refreshed.
     */
    private fun applyInstrumentSelection(instrument: PaymentInstrumentUiModel) {
        applyOnView {
            updatePaymentInstrument(instrument)

            val confirmationData = instrument.confirmationInstrumentUiModel
            showPaymentOption(confirmationData)
            applyInstrumentSummary(instrument)
            applyDisclaimer(confirmationData.disclaimerUiModel)
            // Re-enters the presenter contract. CONFIRM shows the confirm button, and ADD_MONEY
            // shows the add-money button instead.
            onButtonAction(confirmationData.button)
        }
    }

    /**
     * These constants are shared by the two deposit launch paths and by the dialog routing.
     */
    companion object {
        /**
         * This origin tag is set on every DepositContext this presenter builds. The second
         * constant is the key under which acceptPurposes is passed.
         */
        private const val DEPOSIT_CONTEXT_FLOW_PREFIX = "WCO"
        private const val DEPOSIT_CONTEXT_PROPERTY_ACCEPT_PURPOSES = "acceptPurposes"
        /**
         * The ids only need to differ from one another and from other dialog ids, because
         * onDialogConfirmed compares them by value.
         */
        private const val SUCCESS_DIALOG_ID = 4
        private const val DEPOSIT_FAILURE_DIALOG_ID = 5
    }

    //endregion
}
