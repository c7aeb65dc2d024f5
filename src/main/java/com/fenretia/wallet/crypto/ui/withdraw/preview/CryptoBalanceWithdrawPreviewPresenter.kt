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
) : BasePresenter<CryptoBalanceWithdrawPreviewView>(presenterFacade), BaseScaPresenter {

    private var job: Job? = null

    override fun init() {
        applyOnView { loadData() }
    }

    override fun showWarningDialog() {
        applyOnView {
            showInfoDialog(
                title = resources.getString(StringIds.crypto_withdraw_warning_title),
                message = resources.getString(StringIds.crypto_withdraw_warning_message),
                buttonTexts = listOf(resources.getString(StringIds.crypto_terms_and_conditions))
            )
        }
    }

    override fun loadPreview(
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        isWithdrawFinalizeInProgress: Boolean
    ) {
        // A preview refresh is ignored while a withdrawal is being finalized, so it cannot show
        // progress or replace the preview during that call.
        if (isWithdrawFinalizeInProgress) return
        applyOnView { showProgress() }
        // Only the latest request feeds the view; a slower response for an older configuration is
        // dropped when its collection is cancelled.
        job?.cancel()
        job = collectFlow(
            balanceWithdrawRepository.loadBalanceWithdrawPreview(
                CryptoBalanceWithdrawPreviewRequest(
                    accountHolderAddress = configuration.address,
                    networkId = configuration.coinNetworkModel.network.id,
                    cryptoCurrencyCode = configuration.coinNetworkModel.cryptoCurrency.id,
                    withdrawAmount = configuration.amount,
                    destinationTag = configuration.destinationTag,
                    hasConsentToWithdraw = configuration.hasNoDestinationTagConsent
                )
            ).map { response ->
                previewUiMapper.buildPreview(
                    response = response,
                    coinNetworkModel = configuration.coinNetworkModel
                )
            }.onEach { previewUiModel ->
                previewUiModel.receivedAmount.formattedValue
                    ?.let { receivedAmount -> applyOnView { showReceivedAmount(receivedAmount) } }
                previewUiModel.truncatedCryptoAddress?.let { truncatedCryptoAddress ->
                    applyOnView {
                        showCryptoAddress(truncatedCryptoAddress)
                    }
                }
                previewUiModel.networkFee?.let { networkFee -> applyOnView { showNetworkFee(networkFee) } }
                previewUiModel.fxFee?.let { fxFee -> applyOnView { showFxFee(fxFee) } }
                previewUiModel.transactionFee?.let { transactionFee ->
                    applyOnView {
                        showTransactionFee(transactionFee)
                    }
                }
                previewUiModel.totalSpendAmount.formattedAmount
                    ?.let { totalSpendAmount -> applyOnView { showTotalSpend(totalSpendAmount) } }
                // Progress is hidden only after every optional field has been pushed, with
                // showPreview last.
                applyOnView {
                    showPreview(previewUiModel)
                    hideProgress()
                }
            }.catch { exception ->
                if (exception is CryptoDataException.UserNotPermittedToWithdraw) {
                    // Only the permission error gets a status screen; its id later lets the dialog
                    // callbacks dismiss it without closing the screen.
                    statusScreenMapper.buildStatusScreen(WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR)
                        ?.let { screen -> applyOnView { showStatusScreen(screen) } }
                } else {
                    // Any other preview error only hides progress; no message is shown for it.
                    applyOnView { hideProgress() }
                }
            }
        )
    }

    override fun onConsentChanged(isChecked: Boolean) {
        applyOnView {
            setConsentChecked(isChecked)
        }
    }

    override fun onContinueButtonClicked(
        configuration: CryptoBalanceWithdrawPreviewConfiguration
    ) {
        // Stops any preview still loading, so a late emission cannot hide the progress that
        // belongs to the withdrawal call.
        job?.cancel()
        applyOnView {
            showProgress()
            disableActions()
        }
        val request = CryptoBalanceWithdrawRequest(
            amount = configuration.amount,
            accountHolderAddress = configuration.address,
            createSlip = true,
            cryptoCurrencyCode = configuration.coinNetworkModel.cryptoCurrency.id,
            networkId = configuration.coinNetworkModel.network.id,
            custodianId = configuration.custodianId,
            destinationTag = configuration.destinationTag,
            hasNoDestinationTagConsent = configuration.hasNoDestinationTagConsent,
        )
        launchCoroutine {
            // Errors from the withdraw call and from routing its response both end up in
            // handleError.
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
        val disclosure = LegalDisclosure.CryptoDisclosure(LegalDisclosure.CryptoDocumentType.TERMS)
        applyOnView {
            showDisclosure(title, disclosure)
        }
    }

    override fun onRiskStatementClicked() {
        val title = resources.getString(StringIds.crypto_trading_risk_statement)
        val disclosure = LegalDisclosure.CryptoDisclosure(LegalDisclosure.CryptoDocumentType.TRADING_RISK_STATEMENT)
        applyOnView {
            showDisclosure(title, disclosure)
        }
    }

    override fun showArrivalTimeInfo(arrivalTime: ArrivalTimeUiModel?) {
        if (arrivalTime != null) {
            applyOnView {
                val bottomSheetTitle = resources.getString(arrivalTime.bottomSheetTitleRes)
                val estimatedTime = resources.getString(arrivalTime.estimatedArrivalTime)
                showArrivalTime(bottomSheetTitle, estimatedTime)
            }
        }
    }

    override fun onSlipResult(
        result: ResultStatus,
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        slipId: Long?,
        processId: String?
    ) {
        // This when has no else branch, so a new ResultStatus value will not compile until it is
        // mapped here.
        val isUserAcknowledged = when (result) {
            ResultStatus.SUCCESS -> true
            ResultStatus.CANCELLED, ResultStatus.ERROR -> false
        }
        // A slip result sends the acknowledgement and no scaEvent; the SCA path sends the event
        // and leaves isUserAcknowledged null.
        finalizeWithdrawal(
            configuration = configuration,
            slipId = slipId,
            processId = processId,
            isUserAcknowledged = isUserAcknowledged
        )
    }

    override fun onScaResult(
        result: ScaResult2,
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        processId: String?,
        slipId: Long?
    ) {
        when (result) {
            is ScaResult2.Success -> {
                finalizeWithdrawal(
                    configuration = configuration,
                    slipId = slipId,
                    processId = processId,
                    scaEvent = result.scaEvent
                )
            }

            // Cancelling the PIN step returns to the amount step and clears the entered PIN
            // instead of finalizing.
            ScaResult2.Canceled -> {
                applyOnView {
                    hideProgress()
                    navigateToAmount()
                    clearPinInput()
                }
            }

            // Every non-success, non-cancel SCA outcome shares one status screen, whose id makes a
            // later dismiss close the screen.
            ScaResult2.MultipleAttempts,
            ScaResult2.Failure,
            ScaResult2.Unknown -> {
                statusScreenMapper.buildStatusScreen(SCA_RATING_INTERNAL_ERROR)
                    ?.let { screen -> applyOnView { showStatusScreen(screen) } }
            }
        }
    }

    /**
     * Second step of a withdrawal, after the slip or SCA challenge; it routes its response the
     * same way as the first step, so a further challenge can follow.
     */
    private fun finalizeWithdrawal(
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        slipId: Long?,
        processId: String?,
        scaEvent: ScaEvent? = null,
        isUserAcknowledged: Boolean? = null
    ) {
        job?.cancel()
        applyOnView {
            showProgress()
            disableActions()
        }
        launchCoroutine {
            runCatching {
                withdrawalRepository.finalizeWithdrawCrypto(
                    slipId = slipId,
                    processId = processId,
                    event = scaEvent,
                    isUserAcknowledged = isUserAcknowledged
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
     * Dialog ids are the status screen codes below. Dismissing the SCA or cancelled screen closes
     * the whole screen, while pending and permission screens only close the dialog.
     */
    override fun onDialogDismissed(id: Int) {
        applyOnView { hideProgress() }
        when (id) {
            SCA_RATING_INTERNAL_ERROR, CRYPTO_RESULT_RATING_CANCELED_ERROR -> applyOnView { closeScreen() }

            CRYPTO_CODE_RATING_PENDING, WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR -> applyOnView { dismissDialog() }
        }
    }

    /**
     * Cancelling only closes the pending and permission dialogs; other ids just hide progress.
     */
    override fun onDialogCancelled(id: Int) {
        applyOnView { hideProgress() }
        when (id) {
            CRYPTO_CODE_RATING_PENDING, WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR -> applyOnView { dismissDialog() }
        }
    }

    /**
     * Acknowledging closes the dialog but keeps the screen, unlike a dismiss of the SCA or
     * cancelled screen.
     */
    override fun onDialogAcknowledged(id: Int) {
        applyOnView { hideProgress() }
        when (id) {
            SCA_RATING_INTERNAL_ERROR,
            CRYPTO_RESULT_RATING_FAILURE_ERROR,
            CRYPTO_RESULT_RATING_CANCELED_ERROR -> applyOnView { dismissDialog() }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Only the preview collection is held in job; work started through launchCoroutine is not
        // referenced here.
        job?.cancel()
    }

    /**
     * Turns the raw response into a SlipResult; an exception thrown here is caught by mapCatching
     * and reaches handleError.
     */
    private fun routeResponse(response: WithdrawCryptoResponse): SlipResult {
        return previewRouter.route(response)
    }

    private fun handleError(throwable: Throwable) {
        // A timeout is shown as the pending status, not as an error; if the mapper builds no
        // screen for it, the generic throwable handling runs instead.
        if (throwable is DataException && ErrorCode.TIMEOUT_ERROR == throwable.reason) {
            val statusScreenUiModel = statusScreenMapper.buildStatusScreen(CRYPTO_CODE_RATING_PENDING)
            if (statusScreenUiModel != null) {
                applyOnView { showStatusScreen(statusScreenUiModel) }
                return
            }
        }
        handleThrowable(throwable)
    }

    private fun handleNavigation(
        amount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String,
        navigation: SlipResult
    ) {
        // Process and slip ids are stored on the view for every result, so they can be passed back
        // into onSlipResult or onScaResult.
        applyOnView {
            setProcessId(navigation.processId)
            setSlipId(navigation.slipId)
        }
        when (navigation) {
            is SlipResult.SlipConsentChallenge -> {
                showConsentWarning(
                    amount = amount,
                    coinNetworkModel = coinNetworkModel,
                    cryptoAddress = cryptoAddress,
                )
            }

            is SlipResult.SlipScaChallenge -> {
                showScaChallenge(navigation, amount, coinNetworkModel, cryptoAddress)
            }

            is SlipResult.SlipCanceled -> {
                // When the mapper returns no screen, progress is still hidden so the view is not
                // left loading.
                statusScreenMapper.buildStatusScreen(CRYPTO_RESULT_RATING_CANCELED_ERROR)
                    ?.let { statusScreenUiModel ->
                        applyOnView { showStatusScreen(statusScreenUiModel) }
                    } ?: applyOnView { hideProgress() }
            }

            is SlipResult.SlipFailure -> {
                statusScreenMapper.buildStatusScreen(CRYPTO_RESULT_RATING_FAILURE_ERROR)
                    ?.let { statusScreenUiModel ->
                        applyOnView { showStatusScreen(statusScreenUiModel) }
                    } ?: applyOnView { hideProgress() }
            }

            is SlipResult.SlipPending -> {
                statusScreenMapper.buildStatusScreen(CRYPTO_CODE_RATING_PENDING)
                    ?.let { statusScreenUiModel ->
                        applyOnView { showStatusScreen(statusScreenUiModel) }
                    } ?: applyOnView { hideProgress() }
            }

            is SlipResult.SlipRiskFailure -> applyOnView {
                showException(navigation.exception)
                hideProgress()
            }

            is SlipResult.SlipSuccess -> showResultScreen(uiModel = successUiModel(navigation))
            is SlipResult.SlipSubmitted -> showResultScreen(uiModel = pendingUiModel(navigation))
        }
    }

    private fun showScaChallenge(
        navigation: SlipResult.SlipScaChallenge,
        amount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String
    ) {
        // The amount is formatted with the coin's code and symbol, for example "0.5" plus the
        // symbol, and placed with the address into the PIN prompt.
        val formattedAmount = CurrencyFormatter.formatCurrency(
            amount,
            coinNetworkModel.cryptoCurrency.currencyCode,
            coinNetworkModel.cryptoCurrency.symbol
        )
        applyOnView {
            val message = resources.getString(StringIds.crypto_withdraw_sca_message, formattedAmount, cryptoAddress)
            val scaEventType = ScaType.ScaEventType.PinWithScaEvent(navigation.scaEvent)
            val pinVerificationInput = ScaPinVerificationInput(message, "sca_pin_challenge_wwl_scr", scaEventType)
            showPinChallenge(pinVerificationInput)
        }
    }

    private fun showConsentWarning(
        amount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String
    ) {
        // Same formatting as the SCA prompt, so both challenges show the amount identically.
        val formattedAmount = CurrencyFormatter.formatCurrency(
            amount = amount,
            currencyCode = coinNetworkModel.cryptoCurrency.currencyCode,
            symbol = coinNetworkModel.cryptoCurrency.symbol
        )
        val input = ConsentWarningInput(formattedAmount, cryptoAddress)
        applyOnView { showConsentWarning(input) }
    }

    /**
     * Shared by the success and submitted results; only the model built for each differs.
     */
    private fun showResultScreen(uiModel: EvmeBexSuccessUiModel) {
        applyOnView {
            showSuccessResult(uiModel)
            hideProgress()
        }
    }

    /**
     * Used for a submitted slip: pending illustration and texts, with a link to the address.
     */
    private fun pendingUiModel(navigation: SlipResult.SlipSubmitted) = EvmeBexSuccessUiModel(
        drawable = R.drawable.ic_il_pending,
        title = StringIds.crypto_withdraw_pending_title,
        descriptionModel = DescriptionConfig(
            descriptionResId = StringIds.crypto_withdraw_pending_description,
            urlTextResId = StringIds.crypto_withdraw_view_address,
            addressUrl = navigation.addressUrl
        ),
        buttonModel = ButtonConfig.CryptoBalanceWithdrawButtonConfig(
            buttonTextId = StringIds.crypto_withdraw_done,
            destination = StringIds.crypto_withdraw_destination
        )
    )

    /**
     * Used for a completed slip; same button and link as the pending model, with success
     * illustration and texts.
     */
    private fun successUiModel(navigation: SlipResult.SlipSuccess) = EvmeBexSuccessUiModel(
        drawable = R.drawable.ic_il_success,
        title = StringIds.crypto_withdraw_success_title,
        descriptionModel = DescriptionConfig(
            descriptionResId = StringIds.crypto_withdraw_success_description,
            urlTextResId = StringIds.crypto_withdraw_success_description,
            addressUrl = navigation.addressUrl
        ),
        buttonModel = ButtonConfig.CryptoBalanceWithdrawButtonConfig(
            buttonTextId = StringIds.crypto_withdraw_done,
            destination = StringIds.crypto_withdraw_destination
        )
    )

    companion object {
        // Status screen codes, also used as the ids of the dialogs they produce
        private const val SCA_RATING_INTERNAL_ERROR = 24
        private const val CRYPTO_CODE_RATING_PENDING = 44
        private const val CRYPTO_RESULT_RATING_FAILURE_ERROR = 46
        private const val CRYPTO_RESULT_RATING_CANCELED_ERROR = 48
        private const val WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR = 49
    }
}
