/*
 * Drives a withdrawal confirmation screen. It refreshes or renders the preview, submits the
 * withdrawal, and sends each backend outcome to a single view call. A submit goes through
 * showFinalizeFlow, handleWithdrawalCall and then handleWithdrawalResponse. BAV, PIN and CONSENT
 * challenges send the user elsewhere, and the flow comes back through showWithdrawResult or
 * onConsentAnswered, which finalize and end in handleWithdrawalResponse again. View work runs
 * through applyOnView and network work through launchCoroutine. The class declares no mutable
 * fields, so each entry point carries the preview model it needs. Failures are split by exception
 * type into handlers that also record analytics before choosing a screen.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.withdraw.data.network.error.WithdrawDataException
import com.fenretia.wallet.withdraw.data.network.model.ConsentRequestParameters
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFinalizeRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsParameters
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import com.fenretia.wallet.withdraw.data.network.model.WithdrawWarningConsent
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import com.fenretia.wallet.withdraw.ui.confirmation.mapper.WithdrawConfirmationUiMapper
import activityresult.ResultStatus
import activityresult.formatCurrency
import app.withdraw2.WithdrawConfirmation
import app.errors.ErrorCode
import app.form.DynamicView
import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import app.form.WithdrawResponseDomainModel as WithdrawResponse2
import com.fenretia.wallet.withdraw.domain.FinalizeFiatWithdrawIntetactor as FinalizeFiatWithdrawInteractor
import app.auth.PendingDataStore
import app.wallet.mapping.WithdrawResponseMapper
import app.auth3.ModelProvider
import withdraw.preview.WithdrawPreviewUiModel
import res.R
import activation.sca.ScaResult2
import activation.sca.VerificationResult
import session.SessionStorage
import session.StringLabels
import ui.fees.PaymentMethodNameProvider
import app.withdraw.Consent
import app.withdraw.ConsentSlip
import app.withdraw.WithdrawSuccess
import java.math.BigDecimal

/**
 * presenterFacade is passed only to the BasePresenter constructor; every other dependency is kept
 * for use in the methods below.
 */
internal class WithdrawConfirmationPresenter(
    presenterFacade : ModelProvider,
    private val resources : Resources,
    private val sessionStorage: SessionStorage,
    private val withdrawalRepository: WithdrawalRepository,
    private val loginSharedApi: PendingDataStore,
    private val withdrawConfirmationUiMapper: WithdrawConfirmationUiMapper,
    private val withdrawResponseMapper: WithdrawResponseMapper,
    private val languageProvider : StringLabels,
    private val warningMessageMapper : PaymentMethodNameProvider,
    private val finalizeFiatWithdrawInteractor: FinalizeFiatWithdrawInteractor,
) : BasePresenter<WithdrawConfirmationNavigator>(presenterFacade), WithdrawConfirmationContract {

    /**
     * Success tells the view a fresh token is now available, Canceled re-enables the action so the
     * user can try again, and Error leaves the screen unchanged.
     */
    override fun showVerificationResult(verificationResult: VerificationResult) {
        when(verificationResult) {
            VerificationResult.Success -> applyOnView { onFreshTokenUpdated(true) }
            VerificationResult.Canceled -> applyOnView { setActionEnabled(true) }
            VerificationResult.Error -> Unit
        }
    }

    override fun showConfirmation(processingCurrency: String, withdrawPreviewUiModel: WithdrawPreviewUiModel, withdrawConfirmationUiModel: WithdrawConfirmation) {
        // Progress is shown before the coroutine starts; only the success path below hides it, and
        // on failure hiding it is left to handleError.
        applyOnView { showProgress() }

        launchCoroutine {
            val updatedPreviewUi = try {
                // The preview is fetched again with the chosen processingCurrency so that the
                // rate, currency and converted amount match that choice.
                val withdrawPreview = withdrawalRepository.getWithdrawPreview(
                    WithdrawFundsParameters(
                        withdrawOption = withdrawPreviewUiModel.withdrawOptionName,
                        amount = withdrawPreviewUiModel.amount,
                        displayFeeAmount = withdrawPreviewUiModel.displayFeeAmount,
                        instrumentId = withdrawPreviewUiModel.instrumentId,
                        accountId = withdrawPreviewUiModel.accountId,
                        language = languageProvider.getMessage(),
                        processingCurrency = processingCurrency,
                        processingTime = withdrawPreviewUiModel.selectedProcessingTime
                    )
                )
                // Only these three fields are replaced; every other field of the incoming model is
                // carried over unchanged.
                withdrawPreviewUiModel.copy(
                    displayFxRate = withdrawPreview.displayFxRate,
                    processingCurrencyId = withdrawPreview.processingCurrency,
                    convertedAmount = withdrawPreview.convertedAmount
                )
            } catch (error: Throwable) {
                // Returning from the coroutine here stops the stale preview from being rendered
                // after a failed refresh.
                handleError(error)
                return@launchCoroutine
            }

            // The confirmation model is mapped from the refreshed preview, so both the review
            // state and the finalize model use the new rate and amounts.
            val confirmationUi = withdrawConfirmationUiMapper.map(updatedPreviewUi)
            handleCurrencyState(updatedPreviewUi.isSameFeeCurrency, confirmationUi)
            applyCurrencyPreview(updatedPreviewUi)

            applyOnView {
                showPreviewModel(withdrawPreviewUiModel = updatedPreviewUi)
                showFinalizeModel(confirmationUi)
                hideProgress()
            }
        }
    }

    override fun showFinalizeFlow(previewUiModel: WithdrawPreviewUiModel, isFreshToken: Boolean, purpose: String?, incomeSource: String?, dynamicConsents: Map<Int, DynamicView>?) {
        // Arguments are positional, so their order must match the WithdrawFundsParameters
        // constructor; the leading 0L and the null in seventh place are fixed for every submit.
        val params = WithdrawFundsParameters(
            0L,
            previewUiModel.withdrawOptionName,
            previewUiModel.amount,
            previewUiModel.displayFeeAmount,
            previewUiModel.instrumentId,
            purpose,
            null,
            previewUiModel.accountId,
            incomeSource,
            languageProvider.getMessage(),
            buildConsentParameters(dynamicConsents, previewUiModel.consents),
            previewUiModel.processingCurrencyId,
            previewUiModel.selectedProcessingTime
        )
        // The action is disabled before branching so a second tap cannot start another request. It
        // is re-enabled by handleWithdrawError, by the PIN and CONSENT branches, and by a canceled
        // verification.
        applyOnView { setActionEnabled(false) }

        // Without a stored phone number, no withdrawal is created; the view is asked to show the
        // session email instead.
        if (loginSharedApi.getPhoneNumber() == null) {
            applyOnView { showEmail(sessionStorage.email) }
        } else {
            handleWithdrawalCall(params, previewUiModel, isFreshToken)
        }
    }

    /**
     * Builds one request entry per dynamic field and returns null when there is no field map.
     * first throws when no consent has a key equal to the field's name. For example, {1 -> field
     * "tos", checked checkbox} with a consent keyed "tos" gives [ConsentRequestParameters("tos",
     * its messageKey, true)]. Views that are not a CheckboxLabelView always count as not accepted.
     */
    private fun buildConsentParameters(dynamicConsents: Map<Int, DynamicView>?, consents: List<Consent>) : List<ConsentRequestParameters>?  {
        return dynamicConsents?.map {
            val consentModel = consents.first { consent ->
                consent.consentKey == it.value.field
            }
            ConsentRequestParameters(
                consentModel.consentKey,
                consentModel.messageKey,
                (it.value.view as? CheckboxLabelView)?.isChecked() == true
            )
        }
    }

    override fun showPurposes(purposeList: List<WithdrawFundsPurpose>) {
        // An empty purpose list leaves the view untouched.
        if (purposeList.isNotEmpty()) {
            applyOnView { showPurposes(purposeList) }
        }
    }
    /**
     * Success finalizes with the returned code. Canceled closes the flow. Failure and Unknown
     * record a failure and show an untitled error dialog. MultipleAttempts shows the localized
     * withdraw-failure dialog.
     */
    override fun showWithdrawResult(result: ScaResult2, previewUiModel: WithdrawPreviewUiModel, finalizeConfig: ConsentSlip?) {
        when(result) {
            is ScaResult2.Success -> handleSuccessResult(result, previewUiModel, finalizeConfig)
            ScaResult2.Canceled -> applyOnView { finishFlow() }
            ScaResult2.Failure, ScaResult2.Unknown -> trackWithdrawError()
            ScaResult2.MultipleAttempts -> handleWithdrawFailure()
        }
    }

    /**
     * The user's answer to the consent warning becomes the warningConsent flag of the finalize
     * request.
     */
    override fun onConsentAnswered(finalizeConfig: ConsentSlip, isAccepted: Boolean, previewUiModel: WithdrawPreviewUiModel) {
        withdrawFinalize(finalizeConfig, previewUiModel,  isAccepted)
    }

    /**
     * Only SUCCESS and CANCELLED change the screen; every other status is ignored.
     */
    override fun showAuthorizationResult(result: ResultStatus) {
        when(result) {
            ResultStatus.SUCCESS -> applyOnView { onFinalizeConfirmed() }
            ResultStatus.CANCELLED -> applyOnView { showSuccessScreen() }
            else -> Unit
        }
    }

    override fun showError(message: String) {
        applyOnView { showMessage(message) }
    }

    /**
     * Renders the preview that is already held, with no network call, unlike showConfirmation,
     * which fetches it again first.
     */
    override fun showWithdrawPreview(withdrawPreviewUiModel: WithdrawPreviewUiModel) {
        handleWarnings(
            isInternationalTransfer = withdrawPreviewUiModel.isInternationalTransfer,
            isSameCurrency = withdrawPreviewUiModel.isSameFeeCurrency,
            processingCurrency = withdrawPreviewUiModel.processingCurrencyId,
            fxRate = withdrawPreviewUiModel.displayFxRate,
            feeCurrency = withdrawPreviewUiModel.feeCurrencyId,
            supportedProcessingCurrency = withdrawPreviewUiModel.supportedProcessingCurrencies
        )
        applyIncomeSourceOptions(withdrawPreviewUiModel.incomeSourceOptions)

        val confirmationData = withdrawConfirmationUiMapper.map(withdrawPreviewUiModel)
        applyOnView {
            showConfirmationModel(confirmationData)
            showFinalizeModel(confirmationData)
        }

        // Compose dynamic fields for each required consent
        if (withdrawPreviewUiModel.consents.isNotEmpty()) {
            val dynamicFields = withdrawPreviewUiModel.consents.map { consent -> consent.dynamicField }
            applyOnView { showDynamicFields(dynamicFields) }
        }
        // The review or retry state is applied after the confirmation and finalize models have
        // been shown.
        handleCurrencyState(withdrawPreviewUiModel.isSameFeeCurrency, confirmationData)
    }

    /**
     * Progress is hidden before dispatching, so each branch only has to choose what to show.
     */
    private fun handleUnexpectedError(error: Throwable) {
        applyOnView { hideProgress() }
        if (error is DataException)
            handleDataException(error)
        else
            handleError(error)
    }

    /**
     * Known session and connection reasons get dedicated screens; any other reason falls through
     * to the generic failure dialog via trackWithdrawError.
     */
    private fun handleDataException(error: DataException) {
        when (error.reason) {
            ErrorCode.NO_CONNECTION -> applyOnView { showNoNetwork() }
            ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> applyOnView { showAccountLocked() }
            ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> applyOnView { showAccountTerminated() }
            ErrorCode.SESSION_EXPIRED -> applyOnView { showSessionExpired() }
            ErrorCode.UNAUTHORIZED -> applyOnView { showCredentialsExpired() }
            else -> trackWithdrawError()
        }
    }

    /**
     * The failure is tracked with the exception's trackingName before the screen is chosen. With a
     * fresh high-security token, UnauthorizedInvalidAccessToken does not ask for the email and
     * falls through to the transaction-failed screen.
     */
    private fun handleWithdrawDataError(error: WithdrawDataException, isFreshHighSecToken: Boolean) {
        trackWithdrawFailure(error.trackingName)
        when {
            error is WithdrawDataException.PermissionToPay -> { applyOnView { openTransactionFailedScreen() } }
            error is WithdrawDataException.RecipientCannotReceivePayments -> { applyOnView { showEmptyState() } }
            error is WithdrawDataException.NotEnoughBalance -> { applyOnView { showTermsScreen() } }
            error is WithdrawDataException.SwiftNotMatchWithIban -> {
                // Both SWIFT cases build the dialog text from string resources and offer the fixed
                // try-another-option and go-home actions.
                val title = resources.getString(R.string.withdraw_swift_iban_mismatch_title)
                val description = resources.getString(R.string.withdraw_swift_iban_mismatch_info)
                showErrorDialog(title, description)
            }
            error is WithdrawDataException.BlacklistedSwift -> {
                val title = resources.getString(R.string.withdraw_swift_blacklisted_title)
                val description = resources.getString(R.string.withdraw_swift_blacklisted_info)
                showErrorDialog(title, description)
            }
            error is WithdrawDataException.UnauthorizedInvalidAccessToken && !isFreshHighSecToken -> {
                applyOnView { showEmail(sessionStorage.email) }
            }
            error is WithdrawDataException.TorviDexNotEnabled -> {
                applyOnView { showCancelDialog() }
            }
            else -> applyOnView { openTransactionFailedScreen() }
        }
    }

    /**
     * The tracking label uses the enum name, so an UNAUTHORIZED error is tracked as
     * "W:UNAUTHORIZED". As in the withdraw handler, a fresh token sends UNAUTHORIZED to the
     * transaction-failed screen rather than to the email prompt.
     */
    private fun handleDataError(error: DataException, isFreshHighSecToken: Boolean) {
        trackWithdrawFailure(error.reason.name)
        when {
            error.reason == ErrorCode.UNAUTHORIZED && !isFreshHighSecToken -> {
                applyOnView { showEmail(sessionStorage.email) }
            }
            error.reason == ErrorCode.RISK_PROVIDER_ERROR -> {
                applyOnView { onDataError(error) }
            }
            else -> applyOnView { openTransactionFailedScreen() }
        }
    }

    /**
     * Worked example: with processing "EUR", fee "USD" and supported ["EUR"], the first entry
     * matches and the summary is shown. With supported ["GBP"], showProcessingCurrency("EUR",
     * "USD") is called instead.
     */
    private fun applyCurrencyPreview(previewUiModel: WithdrawPreviewUiModel) {
        // When the processing and fee currencies differ, an empty supportedProcessingCurrencies
        // list shows the processing currency. When they are equal, the list is not read.
        if (previewUiModel.processingCurrencyId != previewUiModel.feeCurrencyId && previewUiModel.processingCurrencyId != previewUiModel.supportedProcessingCurrencies.firstOrNull())
            applyOnView {
                showProcessingCurrency(
                    previewUiModel.processingCurrencyId,
                    previewUiModel.feeCurrencyId
                )
            }
        else
            applyOnView { showSummary() }
    }

    /**
     * Only options with a known string resource are kept, keyed by resource id with the backend
     * value attached. For example, ["Salary", "Crypto"] gives {R.string.income_employment to
     * "Salary"}. A null list, or a list with no known options, shows nothing, and duplicate
     * options collapse into one entry.
     */
    private fun applyIncomeSourceOptions(incomeSourceOptionsList: List<String>?) {
        incomeSourceOptionsList?.let { list ->
            val filteredOptions = list.mapNotNull { option ->
                INCOME_SOURCE_OPTIONS[option]?.let { stringResourceId ->
                    Pair(stringResourceId, option)
                }
            }
            val options =  filteredOptions.associate { (key, value) -> key to value }
            if (options.isNotEmpty()) applyOnView { showIncomeSources(options) }
        }
    }

    private fun handleSuccessResult(result: ScaResult2.Success, previewUiModel: WithdrawPreviewUiModel, finalizeConfig: ConsentSlip?) {
        // A success without a code returns quietly. A null config or slipId also does nothing, and
        // no progress is shown in either case.
        val code = result.code ?: return
        finalizeConfig?.slipId?.let { slipId ->
            applyOnView { showProgress() }
            launchCoroutine {
                val withdrawResponse = try {
                    // The finalize interactor takes the slip id, the verification code and the
                    // current language; its last argument is always null here.
                    finalizeFiatWithdrawInteractor(
                        slipId,
                        code,
                        languageProvider.getMessage(),
                        null
                    )
                } catch (error: Throwable) {
                    handleUnexpectedError(error)
                    return@launchCoroutine
                }
                applyOnView {
                    hideProgress()
                    // On this path the response is handled inside applyOnView, while the other two
                    // callers handle it directly after hiding progress.
                    handleWithdrawalResponse(withdrawResponse, previewUiModel)
                }
            }
        }
    }

    /**
     * The checks run in order: a non-empty challenge first, then FAILED and CANCELED compared
     * without case, then any localized error, and only then success. A response carrying both a
     * challenge and FAILED status therefore takes the challenge path.
     */
    private fun handleWithdrawalResponse(withdrawResponse: WithdrawResponse2, previewUiModel: WithdrawPreviewUiModel) {
        val optionalError = withdrawResponse.localizedError
        when {
            !withdrawResponse.challenge.isNullOrEmpty() -> {
                handleResponseStatus(withdrawResponse, previewUiModel)
            }
            withdrawResponse.status.equals("FAILED", ignoreCase = true) -> {
                handleWithdrawalStatus(
                    withdrawResponse.statusDetail,
                    optionalError?.title,
                    optionalError?.message,
                    withdrawResponse.nextBestActions
                )
            }
            withdrawResponse.status.equals("CANCELED", ignoreCase = true) -> {
                // CANCELED passes a null statusDetail, so the AST_INVALID_DOC_ID branch in
                // handleWithdrawalStatus never applies here.
                handleWithdrawalStatus(
                    null,
                    optionalError?.title,
                    optionalError?.message,
                    withdrawResponse.nextBestActions)
            }

            optionalError != null -> showErrorAlert(optionalError.title, optionalError.message)
            // Withdraw success: show success alert
            else -> handleSuccessAnalytics(
                WithdrawSuccess(
                    withdrawResponse.customerAmount,
                    withdrawResponse.customerCurrency,
                    0,
                    withdrawResponse.transactionEta,
                    previewUiModel.withdrawOptionType))
        }
    }

    /**
     * A null or empty challenge does nothing. BAV goes to instrument selection, PIN to the SCA
     * finalize screen with request code REQUEST_CODE_SCA_CHALLENGE, and CONSENT to the warning.
     * Any other challenge is shown as next best actions without a title or message.
     */
    private fun handleResponseStatus(withdrawResponse: WithdrawResponse2, previewUiModel: WithdrawPreviewUiModel) {
        when {
            withdrawResponse.challenge.isNullOrEmpty() -> Unit
            withdrawResponse.challenge == "BAV" -> {
                handlePinOrBavRequired(
                    instrumentId = previewUiModel.instrumentId,
                    countryId = previewUiModel.countryId
                )
            }
            withdrawResponse.challenge == "PIN" -> {
                // The slip carries the withdrawal id so that showWithdrawResult can later finalize
                // this same withdrawal.
                val slip = ConsentSlip.ScaChallenge(withdrawResponse.id)
                applyOnView {
                    setActionEnabled(true)
                    navigateToFinalize(slip)
                    onRequestCodeHandled(REQUEST_CODE_SCA_CHALLENGE)
                }
            }
            withdrawResponse.challenge == "CONSENT" -> {
                handleConsentRequired(withdrawResponse, previewUiModel)
            }
            else -> {
                handleWithdrawalStatus(withdrawResponse.statusDetail, null, null, withdrawResponse.nextBestActions)
            }
        }
    }

    private fun handlePinOrBavRequired(instrumentId: Long, countryId: String?) {
        // When countryId is null, nothing happens and the view is not moved to the instrument
        // screen.
        countryId?.let { applyOnView { onInstrumentChosen(instrumentId, countryId) } }
    }

    private fun handleConsentRequired(withdrawResponse: WithdrawResponse2, previewUiModel: WithdrawPreviewUiModel) {
        // The consent slip keeps the withdrawal id, so onConsentAnswered finalizes the same
        // withdrawal through withdrawFinalize.
        val slip = ConsentSlip.ConsentWarning(withdrawResponse.id)
        // The amount text is formatted from amount, feeCurrencyId and
        // customerCurrencyDecimalPlaces, so it appears in the fee currency with the customer's
        // precision.
        val processingCurrency = formatCurrency(
            previewUiModel.amount,
            previewUiModel.feeCurrencyId,
            previewUiModel.customerCurrencyDecimalPlaces
        )
        val methodName = warningMessageMapper.getPaymentTypeName(previewUiModel.withdrawOptionType)
        applyOnView {
            setActionEnabled(true)
            navigateToFinalize(slip)
            showInstrumentSummary(
                instrumentTitle = methodName,
                instrumentName = previewUiModel.instrumentName,
                amount = processingCurrency)
        }
    }

    /**
     * Differing currencies show the review model; equal currencies show the retry state instead.
     */
    private fun handleCurrencyState(isSameCurrency: Boolean, model: WithdrawConfirmation) {
        if (!isSameCurrency) {
            applyOnView { showReviewModel(model) }
        } else {
            applyOnView { showRetry() }
        }
    }

    private fun handleWithdrawFailure() {
        // This uses recordEvent instead of the built event that trackWithdrawFailure sends, and it
        // shows the localized failure dialog with the fixed next best actions.
        analyticsTracker.recordEvent(WITHDRAW_FAILURE)
        applyOnView {
            showErrorDialog(
                resources.getString(R.string.wallet_withdraw_failure_title_error),
                resources.getString(R.string.wallet_withdraw_failure_message)
            )
        }
    }

    private fun handleSuccessAnalytics(withdrawSuccessDomainModel: WithdrawSuccess) {
        // The success event is tracked before the success screen is shown.
        analyticsTracker.track(AnalyticsTrackerEvent.Builder().name(WITHDRAW_SUCCESS).build())
        applyOnView { showWithdrawSuccess(withdrawSuccessDomainModel) }
    }

    private fun handleWarnings(
        isInternationalTransfer:Boolean,
        isSameCurrency:Boolean,
        processingCurrency:String,
        fxRate:BigDecimal?,
        feeCurrency:String,
        supportedProcessingCurrency:List<String>
    ) {
        // Branch order decides the warning. International with the same currency shows the
        // disclaimer. International with a different currency shows the processing fee and rate.
        // Domestic with a different currency and no supported list shows the processing currency.
        // Everything else shows the summary.
        when {
            isInternationalTransfer && isSameCurrency -> {
                applyOnView { showInternationalDisclaimer() }
            }

            isInternationalTransfer -> {
                applyOnView { showProcessingFee(processingCurrency, fxRateOrDefault(fxRate)) }
            }

            !isSameCurrency && supportedProcessingCurrency.isEmpty() -> {
                applyOnView { showProcessingCurrency(processingCurrency, feeCurrency) }
            }

            else -> {
                applyOnView { showSummary() }
            }
        }
    }

    /**
     * A missing rate is recorded as an exception and replaced by DEFAULT_FX_RATE parsed into a
     * BigDecimal, so the fee warning always has a rate to display.
     */
    private fun fxRateOrDefault(fxRate: BigDecimal?): BigDecimal {
        return fxRate ?: run {
            analyticsTracker.recordException(IllegalStateException("fxRate is null for withdraw disclaimer"))
            BigDecimal(DEFAULT_FX_RATE)
        }

    }

    /**
     * The action is re-enabled first and progress is hidden last, so every error branch leaves the
     * screen able to try again.
     */
    private fun handleWithdrawError(isFreshHighSecToken: Boolean, throwable: Throwable) {
        applyOnView { setActionEnabled(true) }
        when (throwable) {
            is DataException -> handleDataError(throwable, isFreshHighSecToken)
            is WithdrawDataException -> handleWithdrawDataError(throwable, isFreshHighSecToken)
            else -> applyOnView { openTransactionFailedScreen() }
        }
        applyOnView { hideProgress() }
    }

    private fun showErrorAlert(localizedErrorTitle: String?, localizedErrorMessage: String?) {
        applyOnView { showErrorDialog(localizedErrorTitle, localizedErrorMessage) }
    }

    private fun handleWithdrawalStatus(
        statusDetail: String?,
        localizedErrorTitle: String?,
        localizedErrorMessage: String?,
        nextBestActions: List<WithdrawNextBestAction>?) {
        // The AST_INVALID_DOC_ID detail only disables the action and shows no message; any other
        // detail shows the next best actions, with a null list treated as empty.
        when {
            "AST_INVALID_DOC_ID" == statusDetail -> { applyOnView { setActionEnabled(false) } }
            else -> {
                applyOnView {
                    showNextBestActions(
                    localizedErrorTitle,
                    localizedErrorMessage,
                    nextBestActions.orEmpty()
                )
                }
            }
        }
    }

    /**
     * This overload takes non-null text and always offers the same two actions: try another option
     * and go home.
     */
    private fun showErrorDialog(
        title: String, description: String
    ) {
        applyOnView {
            showNextBestActions(
                title,
                description,
                listOf(
                    WithdrawNextBestAction(WithdrawAction.TRY_ANOTHER_OPTION),
                    WithdrawNextBestAction(WithdrawAction.GO_HOME)
                )
            )
        }
    }

    /**
     * Two events are sent: a plain failure event and an error-flagged event labelled "W:" followed
     * by the given name.
     */
    private fun trackWithdrawFailure(name:String) {
        analyticsTracker.track(AnalyticsTrackerEvent.Builder().name(WITHDRAW_FAILURE).build())
        analyticsTracker.track(
            AnalyticsTrackerEvent.Builder()
                .asError()
                .name(WITHDRAW_ERROR)
                .label("W:$name").build()
        )
    }

    /**
     * The request carries no code; the challenge option comes from the slip type and the user's
     * answer from isConsentWarningAccepted.
     */
    private fun withdrawFinalize(finalizeConfig: ConsentSlip, previewUiModel: WithdrawPreviewUiModel, isConsentWarningAccepted:Boolean) {
        applyOnView { showProgress() }
        val requestParameters = WithdrawFinalizeRequest(
            challengeOption = finalizeConfig.type,
            code = null,
            language = languageProvider.getMessage(),
            warningConsent = WithdrawWarningConsent(isConsentWarningAccepted)
        )

        launchCoroutine {
            val withdrawResponse = try {
                withdrawalRepository.finalizeWithdrawal(
                    finalizeConfig.slipId,
                    requestParameters
                )
            } catch (error: Throwable) {
                // false is passed as the fresh-token flag, so unauthorized errors on this path ask
                // for the email again.
                handleWithdrawError(false, error)
                return@launchCoroutine
            }
            applyOnView { hideProgress() }
            handleWithdrawalResponse(withdrawResponseMapper.toWithdrawResult(withdrawResponse), previewUiModel)
        }
    }

    /**
     * The raw repository response is mapped to the domain model before it reaches the shared
     * response handler.
     */
    private fun handleWithdrawalCall(parameters: WithdrawFundsParameters, previewUiModel: WithdrawPreviewUiModel, isFreshToken: Boolean) {
        applyOnView { showProgress() }

        launchCoroutine {
            val withdrawResponse = try {
                withdrawalRepository.createWithdrawal(parameters)
            } catch (error: Throwable) {
                handleWithdrawError(isFreshToken, error)
                return@launchCoroutine
            }
            applyOnView { hideProgress() }
            val domainResponse = withdrawResponseMapper.toWithdrawResult(withdrawResponse)
            handleWithdrawalResponse(domainResponse, previewUiModel)
        }
    }

    /**
     * The failure is recorded, then null title and message are passed to the view's error dialog.
     */
    private fun trackWithdrawError() {
        analyticsTracker.recordEvent(WITHDRAW_FAILURE)
        applyOnView { showErrorDialog(null, null) }
    }

    companion object {
        /**
         * Values are exposed to tests; the income-source key is shared with INCOME_SOURCE_OPTIONS.
         */
        @VisibleForTesting
        const val DEFAULT_FX_RATE = "3.99"

        @VisibleForTesting
        const val INCOME_SOURCE_OPTION_INCOME = "Income"

        @VisibleForTesting
        const val REQUEST_CODE_SCA_CHALLENGE = 1000

        @VisibleForTesting
        const val WITHDRAW_ERROR = "withdraw_error"

        @VisibleForTesting
        const val WITHDRAW_FAILURE = "withdraw_failure"

        @VisibleForTesting
        const val WITHDRAW_SUCCESS = "withdraw_success"

        /**
         * Keys are the backend's income-source values; only these six are shown, each with its own
         * string resource.
         */
        private val INCOME_SOURCE_OPTIONS = mapOf(
            INCOME_SOURCE_OPTION_INCOME to R.string.income_other,
            "Salary" to R.string.income_employment,
            "Loan" to R.string.income_borrowed,
            "Investments" to R.string.income_investment,
            "Personal" to R.string.income_personal,
            "Savings" to R.string.income_saving
        )
    }
}
