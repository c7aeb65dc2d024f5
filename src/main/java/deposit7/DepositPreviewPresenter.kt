/*
 * Keeps the last loaded preview, its UI model, the flow type and the card BIN as shared state
 * between calls. retryDeposit fills that state, and the later steps read it. proceedWithDeposit
 * before any successful retryDeposit finds no preview, takes the no-3-D-Secure branch and uploads
 * at once. Results of the 3-D Secure, redirect, Multibanco and failure screens come back through
 * the handle*Result methods. They converge on handleUpload, showConfirmation or showFailed, and
 * handleUpload chooses the screen from the upload status.
 */
package deposit7

import app.auth3.ModelProvider
import app.deposit.model.ThreeDsAction
import app.deposit3.DepositFailedUiModel
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.ui.DepositFlowType
import com.fenretia.wallet.deposit.ui.apm.multibanco.UploadResult
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedAction
import com.fenretia.wallet.deposit.ui.redirect.DepositResult
import com.fenretia.wallet.deposit.ui.threeds.ThreeDsResult
import deposit.preview.DepositPreviewConsentUiModel
import deposit.preview.DepositPreviewUiModel
import deposit.ui.preview.DepositPreviewMapper
import deposit.verification.BaseDepositPresenter
import deposit3.DepositAmountFlowParams
import deposit4.DepositRequestFactory
import deposit5.DepositPreviewRepository
import deposit6.BankDepositOption
import deposit6.Consent
import deposit6.DepositFundsUpload
import deposit6.DepositStatus
import deposit6.SuggestedActions
import depositres.DepositStrings
import kyc.KycRules
import redirection.RedirectionConfig
import session.CurrencyRepository
import session.SessionStorage

/**
 * The deposit preview: asks the server what the deposit of the amount by the chosen option or saved instrument comes
 * to (amount, fee, total, 3-D Secure action, consents), and on confirmation uploads the funds, straight away or after
 * the card's CVV or 3-D Secure, then shows the confirmation or the failure.
 */
internal class DepositPreviewPresenter(
    sessionStorage: SessionStorage,
    kycRules: KycRules,
    presenterFacade: ModelProvider,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val depositPreviewRepository: DepositPreviewRepository,
    private val requestFactory: DepositRequestFactory,
    private val previewMapper: DepositPreviewMapper,
    private val currencyRepository: CurrencyRepository,
) : BaseDepositPresenter<DepositView>(sessionStorage, kycRules, presenterFacade), DepositPresenter {

    /** The last preview shown: its 3-D Secure action and texts serve the confirmation and the result screens. */
    private var preview: deposit6.DepositPreview? = null
    /**
     * Replaced on each consent toggle; its header title and amount text feed the confirmation and
     * failure screens, and they fall back to empty text or the raw amount while it is null.
     */
    private var previewUiModel: DepositPreviewUiModel? = null
    /**
     * Updated by each entry point that receives a flow type, so proceedWithDeposit and the
     * S3D_AUTH_REQUIRED branch reuse the latest one.
     */
    private var flowType: DepositFlowType = DepositFlowType.STANDARD
    /**
     * Empty until a preview loads; handed to the 3-D Secure SDK step.
     */
    private var cardBin: String = ""

    override fun retryDeposit(depositAmountFlowParams: DepositAmountFlowParams, depositFlowType: DepositFlowType) {
        flowType = depositFlowType
        applyOnView { showEmptyState() }
        launchWithErrorHandling {
            val option = depositOptionsRepository.getDepositOption(depositAmountFlowParams.depositOptionType)
            // An empty instrument id becomes null through takeIf, so no saved-instrument lookup
            // happens and the option alone drives the preview.
            val instrument = depositAmountFlowParams.instrumentId.takeIf { it.isNotEmpty() }
                ?.let { depositOptionsRepository.getDepositInstrument(it) }
            // The request's instrument type is overwritten by the saved instrument's type, or
            // otherwise by the option's type.
            val request = requestFactory.createRequest(depositAmountFlowParams)
                .copy(instrumentType = instrument?.type ?: option.instrumentType)
            val loaded = depositPreviewRepository.loadPreview(request)
            // An unknown currency id, or one without decimal places, defaults to 2 decimal places
            // in the mapped amounts.
            val decimalPlaces = currencyRepository.getCurrencyById(depositAmountFlowParams.currencyId)?.decimalPlaces ?: 2
            val uiModel = if (instrument != null) {
                previewMapper.toInstrumentUiModel(loaded, instrument, option, depositAmountFlowParams.merchantId, decimalPlaces)
            } else {
                previewMapper.toAmountUiModel(loaded, option, depositAmountFlowParams, decimalPlaces)
            }
            // State is stored only after both loads and the mapping succeed, so a failure inside
            // launchWithErrorHandling keeps the previous preview.
            preview = loaded
            previewUiModel = uiModel
            // The instrument's BIN wins; without an instrument it comes from the params, and null
            // there becomes an empty string.
            cardBin = instrument?.bin ?: depositAmountFlowParams.cardBin.orEmpty()
            applyOnView {
                showThreeDsAction(uiModel, loaded.threeDsAction, loaded.requiresCvv)
                // Disclaimers and the preview body are shown only when non-empty, while the
                // consent list is always sent, possibly empty.
                if (uiModel.disclaimers.isNotEmpty()) showDisclaimers(uiModel.disclaimers)
                if (uiModel.consents.isNotEmpty()) showDepositPreview(uiModel)
                showConsentList(loaded.consents.map { Consent(it.consentKey, it.messageKey, it.checked) })
                updateConfirmation(this, uiModel)
            }
        }
    }

    /** The confirm button is on while every mandatory consent is checked. */
    private fun updateConfirmation(view: DepositView, uiModel: DepositPreviewUiModel) {
        // all is true on an empty list, so a preview without consents enables confirmation at
        // once. For example, consents [mandatory unchecked, optional unchecked] give
        // showEmptyState; checking the mandatory one gives showLoading.
        if (uiModel.consents.all { !it.isMandatory || it.isChecked }) view.showLoading() else view.showEmptyState()
    }

    override fun setConsentChecked(isChecked: Boolean, key: String, depositPreviewUiModel: DepositPreviewUiModel) {
        // Every consent with the matching key is changed, so duplicate keys all flip together; an
        // unknown key leaves the model unchanged but still re-evaluates confirmation.
        val uiModel = depositPreviewUiModel.copy(
            consents = depositPreviewUiModel.consents.map { if (it.consentKey == key) it.copy(isChecked = isChecked) else it }
        )
        previewUiModel = uiModel
        applyOnView { updateConfirmation(this, uiModel) }
    }

    override fun showConsents(consentUiModel: DepositPreviewConsentUiModel) {
        applyOnView { showMessage(consentUiModel.message) }
    }

    override fun showFeeInfo(feeInfo: String) {
        applyOnView { showMessage(feeInfo) }
    }

    override fun showFeeDetails(feeInfo: String?) {
        // A null or empty fee text shows nothing.
        if (!feeInfo.isNullOrEmpty()) applyOnView { showFee(feeInfo) }
    }

    /** A BLIK code has six digits; the deposit may go on once one is typed. */
    override fun showErrorCode(code: String?) {
        // A null code or any other length gives showEmptyState; "12345" does, "123456" gives
        // showLoading.
        applyOnView { if (code?.length == BLIK_CODE_LENGTH) showLoading() else showEmptyState() }
    }

    override fun proceedThreeDsWithCvv(
        threeDsAction: ThreeDsAction?,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType,
        requiresCvv: Boolean
    ) {
        flowType = depositFlowType
        // The CVV screen answers with the params carrying the CVV (PREVIEW_CVV_REQUEST_KEY), back in handleThreeDsAction.
        if (requiresCvv && depositAmountFlowParams.cardCvv.isNullOrEmpty()) {
            applyOnView { continueDepositFlow(depositAmountFlowParams) }
        } else {
            handleThreeDsAction(threeDsAction, depositAmountFlowParams, depositFlowType)
        }
    }

    override fun proceedWithDeposit(depositAmountFlowParams: DepositAmountFlowParams) {
        // A null preview yields a null action, which means an immediate upload.
        handleThreeDsAction(preview?.threeDsAction, depositAmountFlowParams, flowType)
    }

    override fun handleThreeDsAction(
        threeDsAction: ThreeDsAction?,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    ) {
        flowType = depositFlowType
        when (threeDsAction) {
            // The card is authenticated by the 3-D Secure SDK (Deposit3dsActivity), which uploads the funds.
            is ThreeDsAction.InitiateFenretiaSdk -> applyOnView {
                showCardPayment(
                    threeDsAction.credentials3ds.apiKey,
                    threeDsAction.credentials3ds.accountId,
                    cardBin,
                    depositAmountFlowParams.cardCvv
                )
            }
            // The browser's data is collected on the redirection screen, which uploads the funds with it.
            ThreeDsAction.CollectBrowserData -> applyOnView { showCvvInput(depositAmountFlowParams.cardCvv) }
            // No 3-D Secure step: the funds are uploaded now.
            null -> launchWithErrorHandling {
                // The upload request is built afresh from the params, with browser data added.
                val upload = depositPreviewRepository.fundsUpload(requestFactory.createRequestWithBrowserData(depositAmountFlowParams))
                handleUpload(upload, depositAmountFlowParams)
            }
        }
    }

    private fun handleUpload(upload: DepositFundsUpload, params: DepositAmountFlowParams) {
        when (upload.status) {
            // These four statuses all lead to the confirmation screen with no further step.
            DepositStatus.PROCESSED, DepositStatus.PENDING, DepositStatus.IN_PROGRESS, DepositStatus.SCHEDULED ->
                showConfirmation(params)
            DepositStatus.CUSTOMER_REDIRECT -> applyOnView {
                // Only an instant bank transfer option sets the third flag to true; the upload's
                // id and redirection go along.
                openRedirection(
                    RedirectionConfig(
                        upload.id, params.depositOptionType,
                        params.depositOptionType == BankDepositOption.INSTANT_BANK_TRANSFER, upload.redirection
                    )
                )
            }
            DepositStatus.PROVIDER_PAYMENT_INSTRUCTIONS -> applyOnView { showFundsUpload(upload) }
            // The 3-D Secure action comes from the last preview and the flow type from stored
            // state, not from this upload.
            DepositStatus.S3D_AUTH_REQUIRED -> handleThreeDsAction(preview?.threeDsAction, params, flowType)
            // Failure statuses forward the upload's own error message and suggested actions to the
            // failure screen.
            DepositStatus.FAILED, DepositStatus.STATUS_CANCELLED, DepositStatus.INVALID_DATA_REPORTED_BY_PROVIDER,
            DepositStatus.UNKNOWN -> showFailed(params, upload.errorMessage, upload.suggestedActions)
        }
    }

    private fun showConfirmation(params: DepositAmountFlowParams) {
        // Read once before posting to the view; a later toggle does not change this confirmation.
        val uiModel = previewUiModel
        applyOnView {
            showDepositConfirmation(
                uiModel?.headerTitle.orEmpty(),
                uiModel?.depositAmountTitle ?: params.amount,
                params.depositOptionType.toString(),
                params.instrumentId
            )
        }
    }

    private fun showFailed(params: DepositAmountFlowParams, message: String?, suggestedActions: SuggestedActions?) {
        applyOnView {
            // The title comes from the last preview or is empty, and the retry flag comes from the
            // params.
            showDepositFailed(
                DepositFailedUiModel(
                    title = previewUiModel?.headerTitle.orEmpty(),
                    canTryAgain = params.canTryAgain,
                    errorMessageResId = DepositStrings.depositErrorMessage,
                    localizedErrorMessage = message
                ),
                suggestedActions
            )
        }
    }

    override fun handleThreeDsResult(
        activityResult: ThreeDsResult,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    ) {
        // Frictionless carries an upload whose status still decides the screen; Success goes
        // straight to confirmation.
        when (activityResult) {
            is ThreeDsResult.Frictionless -> handleUpload(activityResult.depositFundsUpload, depositAmountFlowParams)
            ThreeDsResult.Success -> showConfirmation(depositAmountFlowParams)
            is ThreeDsResult.Failure ->
                showFailed(depositAmountFlowParams, activityResult.throwable.message, activityResult.suggestedActions)
            // Cancelled: the preview stays for another try.
            ThreeDsResult.Canceled, ThreeDsResult.Unknown -> Unit
        }
    }

    override fun handleRedirectResult(
        activityResult: DepositResult,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    ) {
        // Any other redirect result changes nothing on screen.
        when (activityResult) {
            DepositResult.DepositSuccess, DepositResult.DepositPending -> showConfirmation(depositAmountFlowParams)
            is DepositResult.DepositFailed -> showFailed(depositAmountFlowParams, null, activityResult.suggestedActions)
            else -> Unit
        }
    }

    override fun handleMultibancoResult(
        result: UploadResult,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    ) {
        // A failure is routed through handleUpload so its upload status picks the screen; Unknown
        // is ignored.
        when (result) {
            UploadResult.Success, UploadResult.Pending -> showConfirmation(depositAmountFlowParams)
            is UploadResult.Failure -> handleUpload(result.depositFundsUpload, depositAmountFlowParams)
            is UploadResult.Unknown -> Unit
        }
    }

    override fun handleDepositFailResult(
        activityResult: DepositFailedAction,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    ) {
        when (activityResult) {
            // Reloads the whole preview, overwriting all stored state.
            DepositFailedAction.TryAgain -> retryDeposit(depositAmountFlowParams, depositFlowType)
            is DepositFailedAction.TryWithSuggestedAction -> applyOnView { showNextBestAction(activityResult.action) }
            // Another way: the deposit starts again from its first screen.
            DepositFailedAction.TryAnotherWay -> applyOnView { dismissDialog() }
            // The home path shows the failure without a retry and without a localized message.
            DepositFailedAction.GoToHome -> applyOnView {
                showDepositFailure(
                    DepositFailedUiModel(
                        title = previewUiModel?.headerTitle.orEmpty(),
                        canTryAgain = false,
                        errorMessageResId = DepositStrings.depositErrorMessage
                    )
                )
            }
            is DepositFailedAction.NoAction -> Unit
        }
    }

    /** The preview shows no dialog of its own. */
    override fun onDialogPositive(dialogId: Int) = Unit

    /**
     * Negative answers are ignored too.
     */
    override fun onDialogNegative(dialogId: Int) = Unit

    private companion object {
        /**
         * Compared with the code length in showErrorCode.
         */
        const val BLIK_CODE_LENGTH = 6
    }
}
