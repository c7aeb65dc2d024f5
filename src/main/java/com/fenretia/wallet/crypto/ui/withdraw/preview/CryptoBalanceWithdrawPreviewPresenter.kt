/*
 * Drives the crypto balance withdrawal preview screen. It loads a fee preview as a flow and pushes
 * each field to the view, then submits the withdrawal. The repository response is routed into a
 * SlipResult, which opens a consent warning, a SCA PIN check, a status dialog or a result screen.
 * The consent and PIN outcomes come back through handleSlipResult and handleScaResult, which
 * finalize the withdrawal and route the new response the same way. The one piece of shared state
 * is the preview job, which is cancelled before any submission or finalization and when the screen
 * pauses. Status dialogs are keyed by numeric codes, and the three dialog callbacks branch on
 * those codes to decide whether to re-enable the button or leave for the dashboard.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview

import activation.sca.ScaPinVerificationInput
import activation.sca.ScaResult2
import activation.sca.ScaType
import activityresult.CurrencyFormatter
import activityresult.ResultStatus
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import app.consent3.ConsentWarningInput
import app.crypto.repository.CryptoWithdrawalRepository
import app.crypto3.CoinNetworkModel
import app.errors.ErrorCode
import app.fxrate.StringIds
import app.withdraw.preview.StatusScreenMapper
import app.withdraw.preview.WithdrawPreviewMapper
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.data.network.error.CryptoDataException
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawPreviewRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import com.fenretia.wallet.crypto.domain.repository.CryptoBalanceWithdrawRepository
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.networking.model.DataException
import crypto.withdraw.preview2.ArrivalTimeUiModel
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewConfiguration
import crypto.withdraw.preview2.SlipResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import legal.CryptoDocumentType
import legal.LegalDisclosure
import ui.model2.ButtonConfig
import ui.model2.EvmeBexSuccessUiModel
import ui.model2.DescriptionConfig

class CryptoBalanceWithdrawPreviewPresenter(
    private val previewRouter: EvmeBexPreviewRouter,
    private val statusScreenMapper: StatusScreenMapper,
    private val balanceWithdrawRepository: CryptoBalanceWithdrawRepository,
    private val withdrawalRepository: CryptoWithdrawalRepository,
    private val previewUiMapper: WithdrawPreviewMapper,
    private val resources: Resources,
    presenterFacade: ModelProvider
) : BasePresenter<EvmeBexPreviewScreen>(presenterFacade), CryptoBalanceWithdrawPreviewContract {

    /**
     * Handle of the running preview collection. It is replaced on each reload and cancelled before
     * submit, before finalize and on pause, because its onEach hides progress and would otherwise
     * hide the progress shown for a later step.
     */
    private var job: Job? = null

    override fun init() {
        // Loading starts from the view side: init only asks the view to reload and never calls the
        // repository itself.
        applyOnView { reloadPreview() }
    }

    override fun onInfoClicked() {
        applyOnView {
            // The terms title string is passed as the only clickable part of the message.
            showBottomSheet(
                title = resources.getString(StringIds.crypto_withdraw_warning_title),
                message = resources.getString(StringIds.crypto_withdraw_warning_message),
                clickableParts = arrayListOf(resources.getString(StringIds.crypto_terms_and_conditions))
            )
        }
    }

    override fun showWithdrawPreview(
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        isWithdrawFinalizeInProgress: Boolean
    ) {
        // Returns before touching progress or the job, so a reload during finalization neither
        // shows progress again nor cancels anything.
        if (isWithdrawFinalizeInProgress) return
        applyOnView { showProgress() }
        // Only the latest configuration's preview may reach the view. If the amount changes from
        // 0.5 to 0.6 in quick succession, the 0.5 collection is cancelled and only the 0.6 preview
        // is shown.
        job?.cancel()
        // collectFlow returns the Job kept in job, which is how the later cancel calls reach this
        // collection.
        job = collectFlow(
            balanceWithdrawRepository.loadBalanceWithdrawPreview(
                CryptoBalanceWithdrawPreviewRequest(
                    address = configuration.address,
                    network = configuration.coinNetworkModel.network.code,
                    currency = configuration.coinNetworkModel.cryptoCurrency.id,
                    amount = configuration.amount,
                    destinationTag = configuration.destinationTag,
                    noDestinationTagConsent = configuration.hasNoDestinationTagConsent
                )
            ).map { response ->
                previewUiMapper.buildPreview(
                    from = response,
                    coinNetwork = configuration.coinNetworkModel
                )
            }.onEach { previewUiModel ->
                previewUiModel.truncatedCryptoAddress?.let { truncatedCryptoAddress ->
                    applyOnView {
                        showCryptoAddress(truncatedCryptoAddress)
                    }
                }
                // Each fee is optional. A null fee skips its view call, so this presenter leaves
                // that field as it was.
                previewUiModel.networkFee?.let { networkFee -> applyOnView { showNetworkFee(networkFee) } }
                previewUiModel.fxFee?.let { fxFee -> applyOnView { showFxFee(fxFee) } }
                previewUiModel.transactionFee?.let { transactionFee ->
                    applyOnView {
                        showTransactionFee(transactionFee)
                    }
                }
                // Progress is hidden only after every optional field has been pushed, with
                // showPreview last (it shows the received amount and the total spend).
                applyOnView {
                    showPreview(previewUiModel)
                    hideProgress()
                }
            }.catch { exception ->
                if (exception is CryptoDataException.UserNotPermittedToWithdraw) {
                    // A permission error keeps progress visible and shows status screen 49. Its
                    // negative or cancel callback later hides progress and re-enables the button.
                    // If the mapper returns no screen, nothing is shown.
                    statusScreenMapper.buildStatusScreen(WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR)
                        ?.let { screen -> applyOnView { showStatusDialog(screen) } }
                } else {
                    // Any other preview error hides progress and is reported through onError.
                    applyOnView { hideProgress() }
                    // The catch ends the flow, so no further preview is collected until
                    // showWithdrawPreview is called again.
                    onError(exception)
                }
            }
        )
    }

    override fun setConfirmationChecked(isChecked: Boolean) {
        applyOnView {
            // The confirmation checkbox is the only thing here that turns the button back on
            // outside the dialog callbacks.
            setButtonEnabled(isChecked)
        }
    }

    override fun showConfiguration(
        configuration: CryptoBalanceWithdrawPreviewConfiguration
    ) {
        // Cancels the preview so a late preview result cannot hide the progress this submission
        // shows.
        job?.cancel()
        applyOnView {
            showProgress()
            // The button stays disabled while the request runs. It is re-enabled only by
            // setConfirmationChecked or by a dialog callback for certain codes.
            setButtonEnabled(false)
        }
        val request = CryptoBalanceWithdrawRequest(
            amount = configuration.amount,
            address = configuration.address,
            // Without a custodian the address is the customer's own wallet.
            isCryptoAddressOwnedByUser = configuration.custodianId == null,
            currency = configuration.coinNetworkModel.cryptoCurrency.id,
            network = configuration.coinNetworkModel.network.code,
            custodianId = configuration.custodianId,
            destinationTag = configuration.destinationTag,
            noDestinationTagConsent = configuration.hasNoDestinationTagConsent,
        )
        launchCoroutine {
            // An exception from the repository call or from routeResponse inside mapCatching lands
            // in onFailure and goes to handleError. A routed result goes to handleNavigation.
            runCatching {
                balanceWithdrawRepository.withdrawCrypto(request)
            }.mapCatching(::routeResponse)
                .onSuccess { response ->
                    handleNavigation(
                        amount = configuration.amount,
                        coinNetworkModel = configuration.coinNetworkModel,
                        cryptoAddress = configuration.address,
                        navigation = response
                    )
                }.onFailure { exception ->
                    handleError(exception)
                }
        }
    }

    override fun onTermsClicked() {
        val title = resources.getString(StringIds.crypto_terms_and_conditions)
        // Opens the crypto terms document under the terms and conditions title.
        val disclosure = LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TERMS)
        applyOnView {
            openAgreement(title, disclosure)
        }
    }

    override fun onPrivacyClicked() {
        // Despite the method name, this opens the trading risk statement, titled with the matching
        // string.
        val title = resources.getString(StringIds.crypto_trading_risk_statement)
        val disclosure = LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TRADING_RISK_STATEMENT)
        applyOnView {
            openAgreement(title, disclosure)
        }
    }

    override fun showArrivalTime(arrivalTime: ArrivalTimeUiModel?) {
        // A null arrival time does nothing.
        if (arrivalTime != null) {
            applyOnView {
                // The model carries string resource ids, which are resolved here. The null third
                // argument means the sheet has no clickable parts.
                val bottomSheetTitle = resources.getString(arrivalTime.bottomSheetTitle)
                val estimatedTime = resources.getString(arrivalTime.bottomSheetMessage)
                showBottomSheet(bottomSheetTitle, estimatedTime, null)
            }
        }
    }

    override fun handleSlipResult(
        result: ResultStatus,
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        slipId: Long?,
        processId: String?
    ) {
        // Only SUCCESS counts as acknowledged. CANCELLED and ERROR still finalize, sending
        // warningConsentGiven as false rather than skipping the call.
        val isUserAcknowledged = when (result) {
            ResultStatus.SUCCESS -> true
            ResultStatus.CANCELLED, ResultStatus.ERROR -> false
        }
        // The consent path passes an acknowledgement but no scaEvent.
        finalizeWithdrawal(
            configuration = configuration,
            slipId = slipId,
            processId = processId,
            isUserAcknowledged = isUserAcknowledged
        )
    }

    override fun handleScaResult(
        result: ScaResult2,
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        processId: String?,
        slipId: Long?
    ) {
        // Only Success finalizes, passing the event from the PIN step and leaving the consent flag
        // null.
        when (result) {
            is ScaResult2.Success -> {
                finalizeWithdrawal(
                    configuration = configuration,
                    slipId = slipId,
                    processId = processId,
                    scaEvent = result.scaEvent
                )
            }

            // Cancelling the PIN step returns to the amount step instead of finalizing.
            ScaResult2.Canceled -> {
                applyOnView {
                    hideProgress()
                    openAmountScreen()
                }
            }

            // These three outcomes share status screen 24, with progress kept until the dialog
            // closes. Negative then goes to the dashboard, confirm re-enables the button, and a
            // plain cancel only hides progress.
            ScaResult2.MultipleAttempts,
            ScaResult2.Failure,
            ScaResult2.Unknown -> {
                statusScreenMapper.buildStatusScreen(SCA_RATING_INTERNAL_ERROR)
                    ?.let { screen -> applyOnView { showStatusDialog(screen) } }
            }
        }
    }

    /**
     * Each caller supplies either scaEvent or isUserAcknowledged and leaves the other null. The
     * routed result goes through handleNavigation again, so a finalize response that is itself
     * another challenge starts that challenge.
     */
    private fun finalizeWithdrawal(
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        slipId: Long?,
        processId: String?,
        scaEvent: ScaEvent? = null,
        isUserAcknowledged: Boolean? = null
    ) {
        // Cancels the preview for the same reason as in showConfiguration.
        job?.cancel()
        applyOnView {
            showProgress()
            setButtonEnabled(false)
        }
        launchCoroutine {
            runCatching {
                withdrawalRepository.finalizeWithdrawCrypto(
                    slipId = slipId,
                    processId = processId,
                    warningConsentGiven = isUserAcknowledged,
                    scaEvent = scaEvent
                )
            }.mapCatching(::routeResponse)
                .onSuccess { response ->
                    handleNavigation(
                        amount = configuration.amount,
                        coinNetworkModel = configuration.coinNetworkModel,
                        cryptoAddress = configuration.address,
                        navigation = response
                    )
                }.onFailure { exception ->
                    handleError(exception)
                }
        }
    }

    /**
     * Dialog ids are the status screen codes below. The secondary button of the SCA or cancelled
     * screen leaves for the dashboard, while pending and permission screens only close the dialog
     * (the withdrawal can then be confirmed again).
     */
    override fun onDialogNegative(id: Int) {
        // Every id hides progress first. Ids 24 and 48 leave for the dashboard, and 44 and 49
        // re-enable the button. Id 46 and any unknown id only hide progress, leaving the button
        // disabled.
        applyOnView { hideProgress() }
        when (id) {
            SCA_RATING_INTERNAL_ERROR, CRYPTO_RESULT_RATING_CANCELED_ERROR -> applyOnView { goToDashboard() }

            CRYPTO_CODE_RATING_PENDING, WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR -> applyOnView { setButtonEnabled(true) }
        }
    }

    /**
     * Only 44 and 49 re-enable the button on cancel. For 24, 46 and 48, dismissing only hides
     * progress.
     */
    override fun onDialogCancelled(id: Int) {
        applyOnView { hideProgress() }
        when (id) {
            CRYPTO_CODE_RATING_PENDING, WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR -> applyOnView { setButtonEnabled(true) }
        }
    }

    /**
     * The primary button closes the dialog but keeps the screen, so the withdrawal can be
     * confirmed again.
     */
    override fun onDialogConfirmed(id: Int) {
        // On confirm, 24, 46 and 48 re-enable the button, while 44 and 49 only hide progress.
        applyOnView { hideProgress() }
        when (id) {
            SCA_RATING_INTERNAL_ERROR,
            CRYPTO_RESULT_RATING_FAILURE_ERROR,
            CRYPTO_RESULT_RATING_CANCELED_ERROR -> applyOnView { setButtonEnabled(true) }
        }
    }

    override fun showProgress() {
        // Inside the applyOnView lambda the innermost receiver is the view, so this call reaches
        // the view's showProgress rather than recursing into this method. The same holds for
        // hideProgress below.
        applyOnView { showProgress() }
    }

    override fun hideProgress() {
        applyOnView { hideProgress() }
    }

    override fun navigateBack() {
        applyOnView { openAmountScreen() }
    }

    // The dialogs are the status screens of the same ids.
    override fun showDialog(dialogId: Int) {
        // When the mapper has no screen for an id, nothing is shown and progress is not touched.
        statusScreenMapper.buildStatusScreen(dialogId)?.let { screen -> applyOnView { showStatusDialog(screen) } }
    }

    /**
     * Info and error dialogs are shown exactly like showDialog, with no difference by kind.
     */
    override fun showInfoDialog(dialogId: Int) = showDialog(dialogId)

    override fun showErrorDialog(dialogId: Int) = showDialog(dialogId)

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Only the preview collection is cancelled. Submission and finalization run in
        // launchCoroutine blocks that are not held in job.
        job?.cancel()
    }

    private fun routeResponse(response: WithdrawCryptoResponse): SlipResult {
        // Runs inside mapCatching, so an exception thrown by the router becomes a failure handled
        // by handleError.
        return previewRouter.route(response)
    }

    private fun handleError(throwable: Throwable) {
        // A DataException with reason TIMEOUT_ERROR shows the pending screen 44, whose negative
        // and cancel callbacks re-enable the button. If the mapper has no screen for 44, the error
        // falls through to onError like any other.
        if (throwable is DataException && ErrorCode.TIMEOUT_ERROR == throwable.reason) {
            val statusScreenUiModel = statusScreenMapper.buildStatusScreen(CRYPTO_CODE_RATING_PENDING)
            if (statusScreenUiModel != null) {
                applyOnView { showStatusDialog(statusScreenUiModel) }
                return
            }
        }
        onError(throwable)
    }

    private fun handleNavigation(
        amount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String,
        navigation: SlipResult
    ) {
        applyOnView {
            // The process and slip ids are pushed to the view for every result, before branching,
            // including terminal results such as Success or Failure.
            updateProcessId(navigation.processId)
            updateSlipId(navigation.slipId)
        }
        when (navigation) {
            is SlipResult.ConsentChallenge -> {
                showConsentWarning(
                    amount = amount,
                    coinNetworkModel = coinNetworkModel,
                    cryptoAddress = cryptoAddress,
                )
            }

            is SlipResult.ScaChallenge -> {
                showScaChallenge(navigation, amount, coinNetworkModel, cryptoAddress)
            }

            is SlipResult.Canceled -> {
                // Canceled, Failure and Pending follow the same pattern: show the status dialog
                // and leave progress to its callbacks, or just hide progress when the mapper
                // returns no screen.
                statusScreenMapper.buildStatusScreen(CRYPTO_RESULT_RATING_CANCELED_ERROR)
                    ?.let { statusScreenUiModel ->
                        applyOnView { showStatusDialog(statusScreenUiModel) }
                    } ?: applyOnView { hideProgress() }
            }

            is SlipResult.Failure -> {
                statusScreenMapper.buildStatusScreen(CRYPTO_RESULT_RATING_FAILURE_ERROR)
                    ?.let { statusScreenUiModel ->
                        applyOnView { showStatusDialog(statusScreenUiModel) }
                    } ?: applyOnView { hideProgress() }
            }

            is SlipResult.Pending -> {
                statusScreenMapper.buildStatusScreen(CRYPTO_CODE_RATING_PENDING)
                    ?.let { statusScreenUiModel ->
                        applyOnView { showStatusDialog(statusScreenUiModel) }
                    } ?: applyOnView { hideProgress() }
            }

            is SlipResult.RiskFailure -> applyOnView {
                // A risk failure shows its exception directly, with no status screen and no change
                // to the button.
                showError(navigation.exception)
                hideProgress()
            }

            is SlipResult.Success -> showResultScreen(uiModel = successUiModel(navigation))
            is SlipResult.Submitted -> showResultScreen(uiModel = pendingUiModel(navigation))
        }
    }

    private fun showScaChallenge(
        navigation: SlipResult.ScaChallenge,
        amount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String
    ) {
        // The amount is formatted with the currency's display code. The SCA message combines that
        // formatted amount with the full, untruncated address.
        val formattedAmount = CurrencyFormatter.formatCurrency(amount, coinNetworkModel.cryptoCurrency.displayCode)
        applyOnView {
            val message = resources.getString(StringIds.crypto_withdraw_sca_message, formattedAmount, cryptoAddress)
            val scaEventType = ScaType.ScaEventType.Pin(navigation.scaEvent)
            // The screen name string is passed to the PIN verification input as given.
            val pinVerificationInput = ScaPinVerificationInput(message, "sca_pin_challenge_wwl_scr", scaEventType)
            launchScaPinVerification(pinVerificationInput)
        }
    }

    private fun showConsentWarning(
        amount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String
    ) {
        val formattedAmount = CurrencyFormatter.formatCurrency(
            amount = amount,
            currency = coinNetworkModel.cryptoCurrency.displayCode
        )
        // The consent warning gets the same formatted amount and full address that the SCA message
        // uses.
        val input = ConsentWarningInput(formattedAmount, cryptoAddress)
        applyOnView { launchConsentWarning(input) }
    }

    private fun showResultScreen(uiModel: EvmeBexSuccessUiModel) {
        applyOnView {
            // Progress is hidden after navigating, which matches the order used in the preview
            // branch.
            navigateToSuccess(uiModel)
            hideProgress()
        }
    }

    private fun pendingUiModel(navigation: SlipResult.Submitted) = EvmeBexSuccessUiModel(
        imageRes = R.drawable.ic_il_pending,
        title = StringIds.crypto_withdraw_pending_title,
        descriptionWithUrl = DescriptionConfig(
            descriptionRes = StringIds.crypto_withdraw_pending_description,
            clickablePartRes = StringIds.crypto_withdraw_view_address,
            addressUrl = navigation.addressUrl
        ),
        buttonConfig = ButtonConfig.CryptoBalanceWithdraw(
            primaryButtonText = StringIds.crypto_withdraw_done,
            secondaryButtonText = StringIds.crypto_withdraw_destination
        )
    )

    private fun successUiModel(navigation: SlipResult.Success) = EvmeBexSuccessUiModel(
        imageRes = R.drawable.ic_il_success,
        title = StringIds.crypto_withdraw_success_title,
        descriptionWithUrl = DescriptionConfig(
            descriptionRes = StringIds.crypto_withdraw_success_description,
            clickablePartRes = StringIds.crypto_withdraw_view_address,
            addressUrl = navigation.addressUrl
        ),
        buttonConfig = ButtonConfig.CryptoBalanceWithdraw(
            primaryButtonText = StringIds.crypto_withdraw_done,
            secondaryButtonText = StringIds.crypto_withdraw_destination
        )
    )

    /**
     * These codes are passed to statusScreenMapper and switched on in the three dialog callbacks.
     * A code missing from a callback's when only hides progress there.
     */
    companion object {
        // Status screen codes, also used as the ids of the dialogs they produce
        private const val SCA_RATING_INTERNAL_ERROR = 24
        private const val CRYPTO_CODE_RATING_PENDING = 44
        private const val CRYPTO_RESULT_RATING_FAILURE_ERROR = 46
        private const val CRYPTO_RESULT_RATING_CANCELED_ERROR = 48
        private const val WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR = 49
    }
}
