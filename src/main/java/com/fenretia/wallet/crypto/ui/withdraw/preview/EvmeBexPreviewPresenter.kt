/*
 * Drives a crypto withdrawal preview screen. It loads the preview either as a stream of periodic
 * updates or as a fee transparency preview, and binds the mapped values to the view before the
 * user submits the withdrawal. Both the first submission and the later finalization pass the
 * server response through previewRouter into a WithdrawNavigation. handleNavigation turns that
 * into withdrawal details, an SCA challenge, a target, a deeplink or a status screen chosen by a
 * numeric id. After SCA or a confirmation dialog, the view calls back with the slip id so that
 * onWithdrawFinalize can complete the withdrawal through the repository.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview

import session.SessionStorage
import account.WalletAccountRepository
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import app.crypto3.CoinNetworkModel
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.data.network.error.CryptoDataException
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.interactor.EvmeBexPreviewInteractor
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import com.fenretia.wallet.crypto.ui.withdraw.preview.mapper.EvmeBexPreviewUiMapper
import com.fenretia.wallet.networking.model.DataException
import common.AmountFormatter
import common.ConfirmationResult
import details.WithdrawalDetails
import app.error2.ErrorReason
import exchangerate.ExchangeRateBreakdownConfiguration
import app.auth3.ModelProvider as PresenterFacade
import fees.CryptoFeesMapper
import interactor.DoCryptoWithdrawalInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import legal.LegalDestination
import previewmodel.ArrivalTime
import previewmodel.PreviewUiData
import previewmodel.WithdrawConfiguration
import previewmodel.WithdrawNavigation
import app.crypto.repository.CryptoFeesRepository
import repository.CryptoOperationType
import repository.EvmeBexRepository
import sca.ScaChallenge
import activation.sca.ScaResult
import sca.ScaTransport
import status.StatusScreenUiMapper
import translations.Strings
import java.math.BigDecimal
import java.util.Date

class EvmeBexPreviewPresenter(
    private val resources: Resources,
    private val evmeBexPreviewUiMapper: EvmeBexPreviewUiMapper,
    private val walletAccountRepository: WalletAccountRepository,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val cryptoFeesMapper: CryptoFeesMapper,
    private val evmeBexPreviewInteractor: EvmeBexPreviewInteractor,
    private val repository: EvmeBexRepository,
    private val sessionStorage: SessionStorage,
    private val usageEventInteractor: CryptoUsageEventInteractor,
    private val previewRouter: EvmeBexPreviewRouter,
    private val statusUiMapper: StatusScreenUiMapper,
    private val remoteConfig: EvmeBexRemoteConfig,
    private val doCryptoWithdrawalInteractor: DoCryptoWithdrawalInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoBalanceWithdrawPreviewContract>(presenterFacade),
    EvmeBexPreviewPresenterContract {

    /**
     * Holds the running periodic preview collection. It is cancelled before a new one starts, in
     * onPause, and in showPreview once a preview is reported inactive.
     */
    private var previewJob: Job? = null

    /**
     * Holds the running fee transparency collection, so that a repeated load or onPause cancels
     * the earlier one instead of letting two streams update the view.
     */
    private var feeTransparencyJob: Job? = null

    // region: EvmeBexPreviewPresenterContract

    override fun onConfirmationCheckboxChanged(isConfirmationCheckboxChecked: Boolean, hasPermission: Boolean?) {
        // A null hasPermission leaves the button untouched. Otherwise both flags must be true: a
        // checked box with permission false still disables the button.
        hasPermission?.let { applyOnView { setContinueButtonEnabled(isConfirmationCheckboxChecked && it) } }
    }

    override fun clickTradingRiskStatement() {
        val riskStatementText = resources.getString(Strings.tradingRiskStatement)
        val documentParams = LegalDestination.Document(LegalDestination.DocumentType.TRADING_RISK_STATEMENT)
        applyOnView { openLegalDocument(riskStatementText, documentParams) }
    }

    /**
     * Converts the confirmation outcome into the flag passed to onWithdrawFinalize. SUCCESS sends
     * true, while CANCELLED and ERROR both send false, so the backend is told the outcome even
     * when the user backs out.
     */
    override fun onConfirmationResult(slipId: Long?, configuration: WithdrawConfiguration, result: ConfirmationResult) {
        when (result) {
            ConfirmationResult.SUCCESS -> onWithdrawFinalize(slipId, null, configuration, true)
            ConfirmationResult.CANCELLED, ConfirmationResult.ERROR -> onWithdrawFinalize(slipId, null, configuration, false)
        }
    }

    /**
     * Only a completed SCA finalizes the withdrawal, and it passes the SCA event with a null
     * completion flag. That null is how this path differs from the confirmation-dialog path in
     * onConfirmationResult.
     */
    override fun handleScaResult(result: ScaResult, configuration: WithdrawConfiguration, slipId: Long?) {
        when (result) {
            is ScaResult.ScaCompleted -> onWithdrawFinalize(
                scaRequestId = slipId,
                scaEvent = result.scaEvent,
                params = configuration,
                isScaCompleted = null
            )
            ScaResult.BackPressed -> applyOnView { handleScaBackPressed() }
            ScaResult.TermsAndConditionsError,
            ScaResult.RiskStatementError,
            ScaResult.GeneralError -> {
                // All three error results share status id 24. If the mapper returns null for that
                // id, nothing is shown and the view keeps its current state.
                val statusUiModel = statusUiMapper.map(24)
                statusUiModel?.let { applyOnView { showStatusScreen(statusUiModel) } }
            }
        }
    }

    override fun clickTermsAndConditions() {
        val termsAndConditionsText = resources.getString(Strings.termsAndConditions)
        val documentParams = LegalDestination.Document(LegalDestination.DocumentType.TERMS)
        applyOnView { openLegalDocument(termsAndConditionsText, documentParams) }
    }

    // endregion

    // region: lifecycle

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        applyOnView { initViews() }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Both preview streams stop while the screen is paused. Nothing in this class restarts
        // them, so a later load call must be made for previews to resume.
        previewJob?.cancel()
        feeTransparencyJob?.cancel()
    }

    // endregion

    // region: EvmeBexPreviewPresenter

    override fun loadPreviewPeriodically(configuration: WithdrawConfiguration) {
        // Cancelling first guarantees at most one periodic collection at a time. Unlike the fee
        // transparency flow, this chain has no catch operator, so upstream errors are left to
        // launchCoroutine.
        previewJob?.cancel()
        previewJob =
            launchCoroutine {
                evmeBexPreviewInteractor
                    .getPreviewUpdates(
                        configuration.sourceWalletId,
                        configuration.amount,
                        configuration.coinNetwork,
                        configuration.cryptoAddress
                    )
                    .map { response -> evmeBexPreviewUiMapper.mapPreview(response, configuration) }
                    .onEach { previewUiData -> showPreview(previewUiData) }
                    .collect()
            }
    }

    override fun loadFeeTransparencyPreview(configuration: WithdrawConfiguration) {
        // The loader is hidden both in onEach and in catch, so it clears whether the first
        // emission succeeds or the flow fails.
        applyOnView { showLoading() }
        feeTransparencyJob?.cancel()
        feeTransparencyJob =
            launchCoroutine {
                evmeBexPreviewInteractor
                    .getFeeTransparencyPreview(
                        configuration.sourceWalletId,
                        configuration.coinNetwork,
                        configuration.amount,
                        configuration.sourceCurrencyId,
                        configuration.cryptoAddress,
                        configuration.exchangeQuoteId,
                        configuration.isFullBalance
                    )
                    .map { response -> evmeBexPreviewUiMapper.mapFeeTransparencyPreview(response, configuration) }
                    .onEach { previewUiData ->
                        showPreview(previewUiData)
                        applyOnView { hideLoading() }
                        // Fee info visibility comes from each mapped emission, unlike
                        // loadFeesAndPreview, where it depends on whether a fees text was loaded.
                        applyOnView { setFeesInfoVisible(previewUiData.previewItem.isFeesInfoVisible) }
                    }
                    .catch { error ->
                        if (error is CryptoDataException.QuoteExpired) {
                            statusUiMapper
                                .map(49)
                                ?.let { applyOnView { showStatusScreen(it) } }
                        } else {
                            forwardError(error)
                        }
                        applyOnView { hideLoading() }
                    }
                    .collect()
            }
    }

    override fun onContinueButtonClicked(configuration: WithdrawConfiguration) {
        applyOnView { showLoading() }
        // The usage event is tracked as soon as the click happens, before the withdrawal call and
        // whether or not it later succeeds.
        usageEventInteractor.trackEvent("TradeOrderDetailsPreview")

        launchCoroutine {
            // Every argument is evaluated inside runCatching. For example, a sourceWalletId that
            // is not numeric makes toLong throw, and that failure reaches handleWithdrawError like
            // a network error.
            runCatching {
                mapWithdrawResult(
                    doCryptoWithdrawalInteractor.execute(
                        Date().time.toString(),
                        sessionStorage.customerId.toString(),
                        configuration.sourceWalletId.toLong(),
                        configuration.amount,
                        configuration.coinNetwork.currency.id,
                        configuration.cryptoAddress,
                        configuration.coinNetwork.network.id,
                        configuration.exchangeQuoteId,
                        configuration.destinationTag,
                        configuration.isFullBalance
                    )
                )
            }.onSuccess { navigation ->
                handleNavigation(
                    navigation = navigation,
                    cryptoAmount = configuration.cryptoAmount,
                    coinNetworkModel = configuration.coinNetwork,
                    cryptoAddress = configuration.cryptoAddress
                )
            }.onFailure { error -> handleWithdrawError(error) }
        }
    }

    override fun loadInitialData(configuration: WithdrawConfiguration, isFinalizeInProgress: Boolean) {
        // While a finalize is in progress, nothing is reloaded. This keeps a fresh preview or
        // loader from replacing the finalize result on screen.
        if (isFinalizeInProgress) return

        // With fee transparency enabled, the presenter only asks the view to request it and does
        // not load anything here. Otherwise fees are fetched and the configuration is bound
        // directly.
        if (remoteConfig.isFeeTransparencyEnabled()) {
            applyOnView { requestFeeTransparencyPreview() }
        } else {
            loadFeesAndPreview(configuration)
        }
    }

    override fun onFeesInfoClicked(
        feesInfo: String?,
        exchangeRateBreakdownConfiguration: ExchangeRateBreakdownConfiguration?
    ) {
        // The fees text takes priority. The exchange rate breakdown opens only when feesInfo is
        // null, and when both are null the click does nothing.
        if (feesInfo != null) {
            applyOnView {
                showFeesInfo(
                    feesInfo,
                    resources.getString(Strings.feesInfoTitle)
                )
            }
        } else if (exchangeRateBreakdownConfiguration != null) {
            applyOnView { showExchangeRateBreakdown(exchangeRateBreakdownConfiguration) }
        }
    }

    override fun onDisclaimerClicked() {
        applyOnView {
            showDisclaimerDialog(
                resources.getString(Strings.disclaimerTitle),
                resources.getString(Strings.disclaimerDescription),
                listOf(
                    resources.getString(Strings.termsAndConditions)
                )
            )
        }
    }

    override fun onProcessingInfoClicked() {
        applyOnView {
            showInfoDialog(
                resources.getString(Strings.processingInfoTitle),
                resources.getString(Strings.processingInfoDescription)
            )
        }
    }

    /**
     * A null address shows no dialog. When an address is present, it is inserted into the
     * description string as a format argument.
     */
    override fun onAddressInfoClicked(address: String?) {
        if (address != null) {
            applyOnView {
                showInfoDialog(
                    resources.getString(Strings.addressInfoTitle),
                    resources.getString(Strings.addressInfoDescription, address)
                )
            }
        }
    }

    override fun onArrivalTimeClicked(arrivalTime: ArrivalTime?) {
        // arrivalTime supplies both string resource ids, so a missing arrival time simply ignores
        // the click.
        if (arrivalTime == null) return

        applyOnView {
            showInfoDialog(
                resources.getString(arrivalTime.titleRes),
                resources.getString(arrivalTime.descriptionRes)
            )
        }
    }

    override fun onStatusScreenDismissed(dialogId: Int) {
        // Dismissing status screens 24, 46 or 48 closes the whole screen. Dismissing any other id,
        // such as 44 or 49, leaves the screen and the loader as they are.
        if (dialogId == 24 || dialogId == 46 || dialogId == 48) {
            applyOnView { hideLoading(); closeScreen() }
        }
    }

    override fun onStatusScreenPrimaryButtonClicked(dialogId: Int) {
        // The loader is hidden for every id, because handleNavigation and handleWithdrawError show
        // status screens without hiding it. Ids other than the listed ones only hide the loader.
        applyOnView { hideLoading() }

        when (dialogId) {
            44, 49 -> applyOnView { closeScreen() }
            24, 48 -> applyOnView { navigateBack() }
        }
    }

    /**
     * The secondary button treats 24 and 46 as loader-only, unlike the primary button, which
     * navigates back on 24.
     */
    override fun onStatusScreenSecondaryButtonClicked(dialogId: Int) {
        applyOnView { hideLoading() }

        when (dialogId) {
            44, 49 -> applyOnView { closeScreen() }
            48 -> applyOnView { navigateBack() }
        }
    }

    // endregion

    // region reactive functions

    /**
     * Finalizes the withdrawal for the given slip and navigates according to the response.
     *
     * @param scaRequestId the slip id of the withdrawal to finalize
     * @param scaEvent the SCA event, if the flow went through SCA
     * @param params a collection of parameters of the withdrawal
     * @param isScaCompleted the outcome of the confirmation, if any
     */
    private fun onWithdrawFinalize(
        scaRequestId: Long?,
        scaEvent: ScaEvent?,
        params: WithdrawConfiguration,
        isScaCompleted: Boolean?
    ) {
        // The slip id is required to finalize. Without it, the loader is never shown, the missing
        // id is only recorded to the crash reporter, and the view gets no further update.
        if (scaRequestId != null) {
            applyOnView { showLoading() }
            launchCoroutine {
                runCatching {
                    mapWithdrawResult(
                        repository.finalizeWithdrawal(scaRequestId, isScaCompleted, scaEvent)
                    )
                }.onSuccess { navigation ->
                    handleNavigation(
                        navigation = navigation,
                        cryptoAmount = params.cryptoAmount,
                        coinNetworkModel = params.coinNetwork,
                        cryptoAddress = params.cryptoAddress
                    )
                }.onFailure { error -> handleWithdrawError(error) }
            }
        } else {
            crashReporter().recordException(IllegalArgumentException("Missing required slipId"))
        }
    }

    // endregion

    // region private functions

    /**
     * Shows the preview data, or the status screen once the preview is no longer active.
     */
    private fun showPreview(previewUiData: PreviewUiData) {
        // An inactive preview stops the periodic stream and shows status 49. This is called from
        // the fee transparency flow as well, where cancelling previewJob does not stop
        // feeTransparencyJob.
        if (!previewUiData.isActive) {
            previewJob?.cancel()
            statusUiMapper
                .map(49)
                ?.let { applyOnView { showStatusScreen(it) } }
        } else {
            // Each text field is pushed only when it is non-null, so a partial update leaves the
            // earlier values on screen. The whole model is still passed to showPreviewData
            // afterwards.
            previewUiData.previewItem.also { previewUIItem ->
                previewUIItem.cryptoAmountText?.let { applyOnView { showCryptoAmount(it) } }
                previewUIItem.feeText?.let { applyOnView { showFee(it) } }
                previewUIItem.totalText?.let { applyOnView { showTotal(it) } }
                previewUIItem.exchangeRateText?.let { applyOnView { showExchangeRate(it) } }
                previewUIItem.networkFee?.let { applyOnView { showNetworkFee(it) } }
                previewUIItem.arrivalTime.text?.let { value ->
                    applyOnView { showArrivalTime(value) }
                }
                applyOnView { showPreviewData(previewUiData) }
            }
        }
    }

    /**
     * Navigates to the target screen defined in the [WithdrawNavigation] object.
     */
    private fun handleNavigation(
        navigation: WithdrawNavigation,
        cryptoAmount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String
    ) {
        // The tracking tag is sent for every navigation type before branching, including the error
        // and timeout cases.
        applyOnView { trackNavigation(navigation.trackingTag) }

        when (navigation) {
            is WithdrawNavigation.Success -> {
                // The amount is formatted with the currency's code and precision. Success and
                // ScaRequired use the same formatting, so the SCA message shows the amount as the
                // details screen would.
                WithdrawalDetails(
                    AmountFormatter.format(
                        cryptoAmount,
                        coinNetworkModel.currency.code,
                        coinNetworkModel.currency.precision
                    ),
                    cryptoAddress
                ).also { withdrawalDetailsInfo ->
                    applyOnView {
                        showWithdrawalDetails(withdrawalDetailsInfo)
                        hideLoading()
                    }
                }
            }
            is WithdrawNavigation.ScaRequired -> {
                AmountFormatter
                    .format(
                        cryptoAmount,
                        coinNetworkModel.currency.code,
                        coinNetworkModel.currency.precision
                    )
                    .also { formattedAmount ->
                        applyOnView {
                            // The challenge carries the withdrawal message, a fixed screen tag and
                            // the SCA event from the response. The result comes back through
                            // handleScaResult.
                            startScaChallenge(
                                ScaChallenge(
                                    resources.getString(Strings.scaWithdrawMessage, formattedAmount, cryptoAddress),
                                    "sca_pin_challenge_wwl_scr",
                                    ScaTransport.Event.FromScaEvent(
                                        navigation.scaEvent
                                    )
                                )
                            )
                            hideLoading()
                        }
                    }
            }
            is WithdrawNavigation.Target -> {
                applyOnView {
                    openTarget(navigation.target)
                    hideLoading()
                }
            }
            is WithdrawNavigation.Timeout -> {
                // If the mapper has a model for the id, the status screen is shown and the loader
                // stays visible until a status button or dismiss handler hides it. If the mapper
                // returns null, only the loader is hidden.
                statusUiMapper
                    .map(44)
                    ?.let { applyOnView { showStatusScreen(it) } } ?: applyOnView { hideLoading() }
            }
            is WithdrawNavigation.Deeplink -> {
                applyOnView {
                    openDeeplink(navigation.deeplink)
                    hideLoading()
                }
            }
            is WithdrawNavigation.ErrorAfterApproval -> {
                statusUiMapper
                    .map(46)
                    ?.let { applyOnView { showStatusScreen(it) } } ?: applyOnView { hideLoading() }
            }
            is WithdrawNavigation.QuoteConfirmError -> {
                statusUiMapper
                    .map(48)
                    ?.let { applyOnView { showStatusScreen(it) } } ?: applyOnView { hideLoading() }
            }
        }
    }

    /**
     * Handles the scenario of getting an error from the withdrawal confirmation call.
     */
    private fun handleWithdrawError(e: Throwable) {
        // Only a DataException whose reason is TIMEOUT_ERROR gets special handling. If status 44
        // has no model, even a timeout falls through to forwardError.
        if (e is DataException && ErrorReason.TIMEOUT_ERROR == e.reason) {
            val statusUiModel = statusUiMapper.map(44)
            if (statusUiModel != null) {
                // On a timeout, show the matching status screen instead of a generic error
                applyOnView {
                    hideLoading()
                    showStatusScreen(statusUiModel)
                }
                return
            }
        }
        forwardError(e)
    }

    /**
     * Loads the fees info and binds it, together with the configuration, to the view.
     */
    private fun loadFeesAndPreview(configuration: WithdrawConfiguration) {
        // Unlike the fee transparency path, the configuration is bound only after fees load. A
        // failure forwards the error without binding it or hiding the loader here.
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                loadFeesInfo(
                    fiatCurrencyId = configuration.fiatCurrencyId,
                    cryptoCurrencyId = configuration.coinNetwork.currency.id
                )
            }.onSuccess { feesInfo ->
                applyOnView {
                    setFeesInfo(feesInfo)
                    // Fees info is shown only when the mapper produced a text. A null result hides
                    // the section but still binds the configuration.
                    setFeesInfoVisible(feesInfo != null)
                    bindConfiguration(configuration)
                    hideLoading()
                }
            }.onFailure { error -> forwardError(error) }
        }
    }

    /**
     * Looks up the user's wallet for the fiat currency and loads the withdrawal fees
     * for the crypto currency, mapped to the fees info text.
     */
    private suspend fun loadFeesInfo(
        fiatCurrencyId: String,
        cryptoCurrencyId: String
    ): String? {
        // The fiat wallet is optional. When the user has no wallet account for that currency, a
        // null walletId is passed to getFees rather than stopping the load.
        val walletId = walletAccountRepository.getWalletAccount(fiatCurrencyId)?.id

        // A failure in getFees or in the mapping propagates to the runCatching in
        // loadFeesAndPreview, which forwards it as an error.
        return cryptoFeesRepository.getFees(walletId, cryptoCurrencyId, CryptoOperationType.WITHDRAWAL).let { feeNetwork ->
            cryptoFeesMapper.mapFeesInfo(
                feeNetwork.fees,
                feeNetwork.percentage,
                feeNetwork.feeCurrency
            )
        }
    }

    // endregion

    private fun mapWithdrawResult(withdrawResponse: WithdrawCryptoResponse): WithdrawNavigation =
        previewRouter.resolveNavigation(withdrawResponse)

    companion object
}
