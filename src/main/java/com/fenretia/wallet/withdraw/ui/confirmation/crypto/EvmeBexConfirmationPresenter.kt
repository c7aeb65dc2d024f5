/*
 * Runs the crypto withdrawal confirmation screen. initialize loads the currency, mining fee and
 * fee text, shows a first preview, then keeps applying refreshed previews from a periodic flow
 * until onPause cancels that job. Confirming submits a WithdrawCryptoRequest, and the submit and
 * finalize responses go through handleWithdrawResponse. That method branches on status into
 * success, error, in-progress, or a consent or SCA challenge. Slip-based finalize calls, including
 * the vulnerable-customer outcomes, reuse the same handler, except the failed verification path,
 * which ignores its response.
 */
package com.fenretia.wallet.withdraw.ui.confirmation.crypto

import withdrawcommon.WithdrawCryptoStatus
import app.auth3.ModelProvider as PresenterFacade
import sca.ScaResult
import evmebex.EvmeBexConfiguration
import evmebex.EvmeBexPreview
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import verification.CustomerVerificationResult
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.networking.model.RiskProviderError
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoResponse
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import com.fenretia.wallet.withdraw.domain.repository.interactor.EvmeBexConfirmationInteractor
import com.fenretia.wallet.withdraw.ui.confirmation.crypto.mapper.EvmeBexConfirmationUiMapper
import session.CurrencyRepository
import session.SessionStorage
import app.core.WalletAccountRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import cryptoshared.CryptoSharedApi
import app.errors.ErrorCode
import documents.DocumentNavigation
import strings.StringResources
import java.math.BigDecimal
import java.net.HttpURLConnection

class EvmeBexConfirmationPresenter(
    presenterFacade: PresenterFacade,
    private val walletAccountRepository: WalletAccountRepository,
    private val sessionStorage: SessionStorage,
    private val withdrawRepo: WithdrawalRepository,
    private val evmeBexConfirmationMapper: EvmeBexConfirmationUiMapper,
    private val evmeBexPreviewInteractor: EvmeBexConfirmationInteractor,
    private val currencyRepository: CurrencyRepository,
    private val cryptoSharedApi: CryptoSharedApi,
    private val resources: Resources,
) : BasePresenter<EvmeBexConfirmationView>(presenterFacade),
    EvmeBexConfirmationContract {

    /**
     * Holds only the job started by initialize, so onPause stops the periodic preview refresh;
     * jobs launched for submit and finalize are not kept here and are not cancelled by onPause.
     */
    private var job: Job? = null

    /**
     * Tracks the screen view and resets the view before any data is loaded.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        analyticsTracker.trackScreen(SCREEN_NAME_CONFIRMATION, owner)
        applyOnView { resetScreen() }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        job?.cancel()
    }

    /**
     * Returns without loading anything when a finalize is already running, so the preview refresh
     * cannot redraw the screen mid-finalize.
     */
    override fun initialize(configuration: EvmeBexConfiguration, isFinalizeInProgress: Boolean) {
        if (isFinalizeInProgress) {
            return
        }

        applyOnView {
            hideLoading()
        }

        // runCatching wraps only the initial load, so a missing currency or a failed fee call ends
        // in handleError and the periodic refresh never starts.
        job = launchJob {
            kotlin.runCatching {
                loadCryptoCurrencyAndMiningFee(
                    accountId = configuration.cryptoAccountId,
                    currencyCode = configuration.currencyCode,
                    address = configuration.addressDetails.address,
                    configurationNetworkCode = configuration.networkCode
                )
            }.onSuccess { (cryptoCurrency, miningFee, feesInfo) ->
                applyOnView {
                    // The first argument to setFeesInfo may be null; the second tells the view
                    // whether fee text exists, e.g. null gives false.
                    showLoading()
                    setFeesInfo(feesInfo, feesInfo != null)
                }
                applyPreview(configuration, cryptoCurrency, miningFee)

                // The trade session id is stored before the periodic preview starts, ahead of any
                // later confirm.
                cryptoSharedApi.storeTradeSessionId(tradeSessionId = configuration.tradeSessionId)
                // The currency and mining fee loaded once above are reused for every refreshed
                // preview; only the configuration changes between emissions.
                evmeBexPreviewInteractor.loadWithdrawCryptoPreviewPeriodically(
                    selectedAccountId = configuration.walletAccountId,
                    selectedAccountCurrencyDecimalPlaces = configuration.displayPrecision,
                    amount = configuration.amount,
                    cryptoCurrency = configuration.currencyCode,
                    cryptoAddress = configuration.addressDetails.address,
                    network = configuration.addressDetails
                )
                    .map {
                        // The mapper may return null, which onEach below reports to analytics
                        // instead of showing.
                        evmeBexConfirmationMapper.toConfiguration(it, configuration.custodianId)
                    }
                    .catch { error ->
                        // Errors from the periodic update are ignored
                    }
                    .onEach { updatedConfiguration ->
                        updatedConfiguration?.let {
                            // Each non-null emission replaces the whole configuration and preview
                            // on the view.
                            applyPreview(updatedConfiguration, cryptoCurrency, miningFee)
                        } ?: run {
                            analyticsTracker.reportError(IllegalArgumentException("Crypto Confirmation configuration or the address is missing"))
                        }
                    }.collect()
            }.onFailure { handleError(it) }
        }
    }

    /**
     * Reads the title from resources before calling the view.
     */
    override fun onTradingRiskStatementClick() {
        val title = resources.getString(StringResources.tradingRiskStatementTitle)
        applyOnView {
            openDocument(
                documentTitle = title,
                navigationArgs = DocumentNavigation.DocumentNavigationArgs(DocumentNavigation.Type.TRADING_RISK_STATEMENT)
            )
        }
    }

    override fun onFeesInfoDismissed() {
        applyOnView {
            hideFeesInfo()
        }
    }

    /**
     * The fields of request come from the configuration the view passes in, not from any state
     * kept in the presenter; isCryptoAddressOwnedByUser is always sent as true.
     */
    override fun onConfirmClicked(configuration: EvmeBexConfiguration, tradeSessionId: String) {
        applyOnView {
            hideLoading()
        }
        cryptoSharedApi.trackScreen("TradeOrderDetailsPreview")

        val request = WithdrawCryptoRequest(
            customerId = sessionStorage.customer?.id.toString(),
            accountId = configuration.walletAccountId.toLong(),
            fiatAmount = configuration.amount,
            cryptoCurrency = configuration.currencyCode,
            network = configuration.networkCode,
            isCryptoAddressOwnedByUser = true,
            cryptoAddress = configuration.addressDetails.address,
            custodianId = configuration.custodianId
        )

        launchJob {
            // A thrown submit error goes to handleError, while a returned response with a FAILED
            // status is handled inside handleWithdrawResponse.
            kotlin.runCatching { withdrawRepo.submitWithdraw(tradeSessionId, request) }
                .onSuccess { handleWithdrawResponse(it, configuration) }
                .onFailure { handleError(it) }
        }
    }

    override fun onScaResult(result: ScaResult) {
        // Failed and Timeout both end in onScaFinished; only Cancelled and Error have their own
        // view callbacks.
        when (result) {
            is ScaResult.Challenge -> {
                applyOnView {
                    // A Challenge without an event throws here inside the view block instead of
                    // starting an empty challenge.
                    val event = checkNotNull(result.event) { "Missing required sca event extra" }
                    startScaChallenge(event)
                }
            }

            ScaResult.Cancelled -> {
                applyOnView { onScaCancelled() }
            }

            ScaResult.Failed -> {
                applyOnView { onScaFinished() }
            }
            ScaResult.Error -> {
                applyOnView { onScaError() }
            }

            ScaResult.Timeout -> {
                applyOnView { onScaFinished() }
            }
        }
    }

    override fun onConfirmationCheckboxChanged(
        isConfirmationCheckboxChecked: Boolean,
        configuration: EvmeBexConfiguration
    ) {
        // The button is enabled only when both flags hold, e.g. checked but requiresConfirmation
        // false leaves it disabled.
        val isConfirmButtonEnabled = isConfirmationCheckboxChecked && configuration.requiresConfirmation
        applyOnView {
            setConfirmButtonEnabled(isConfirmButtonEnabled)
        }
    }

    override fun onTermsClick() {
        val title = resources.getString(StringResources.termsTitle)
        applyOnView {
            openDocument(
                documentTitle = title,
                navigationArgs = DocumentNavigation.DocumentNavigationArgs(DocumentNavigation.Type.TERMS)
            )
        }
    }

    override fun onVulnerableCustomerResult(
        slipId: Long?,
        configuration: EvmeBexConfiguration,
        result: CustomerVerificationResult
    ) {
        // CANCELLED and ERROR share the failure path, so the slip is finalized as not verified in
        // both cases.
        when (result) {
            CustomerVerificationResult.CANCELLED,
            CustomerVerificationResult.ERROR -> {
                onVulnerableCustomerFailure(slipId = slipId)
            }

            CustomerVerificationResult.SUCCESS -> {
                onVulnerableCustomerSuccess(slipId = slipId, config = configuration)
            }
        }
    }

    /**
     * Finalizes a slip after SCA. Without a slipId nothing is sent and only an analytics error is
     * reported.
     */
    override fun onWithdrawFinalize(
        slipId: Long?,
        configuration: EvmeBexConfiguration,
        scaEvent: ScaEvent
    ) {
        if (slipId != null) {
            applyOnView {
                // The in-progress flag is set before the request and cleared after it whatever the
                // outcome, because runCatching keeps failures from skipping the reset below.
                setFinalizeInProgress(isInProgress = true)
                hideLoading()
            }
            launchJob {
                kotlin.runCatching {
                    withdrawRepo.finalizeWithdrawal(
                        slipId = slipId,
                        scaEvent = scaEvent
                    )
                }.onSuccess { response ->
                    handleWithdrawResponse(response, configuration)
                }.onFailure { error ->
                    handleError(error)
                }
                applyOnView {
                    setFinalizeInProgress(isInProgress = false)
                }
            }
        } else {
            analyticsTracker.reportError(IllegalStateException("slipId is null"))
        }
    }

    override fun onPreviewReceived(previewData: EvmeBexPreview?) {
        if (previewData == null) return

        applyOnView {
            setPreviewAmounts(previewData.item.amount, previewData.item.fee)
        }
    }

    override fun onFeesInfoClicked(feesInfo: String?) {
        feesInfo?.let {
            applyOnView {
                showFeesInfo(feesInfo)
            }
        }
    }

    /**
     * Sends the finalize call with isVulnerableCustomerVerified false and ignores its response.
     * The flow is dismissed only after the call returns normally, since there is no runCatching
     * here.
     */
    private fun onVulnerableCustomerFailure(slipId: Long?) {
        if (slipId != null) {
            applyOnView {
                hideLoading()
            }
            launchJob {
                withdrawRepo.finalizeWithdrawal(
                    slipId = slipId,
                    isVulnerableCustomerVerified = false
                )
                applyOnView {
                    dismissVulnerableCustomerFlow()
                }
            }
        } else {
            analyticsTracker.reportError(IllegalStateException("slipId should not be null"))
        }
    }

    /**
     * Like the failure path, but with isVulnerableCustomerVerified true, and the response goes
     * through handleWithdrawResponse so a success or a new challenge is shown.
     */
    private fun onVulnerableCustomerSuccess(
        slipId: Long?,
        config: EvmeBexConfiguration
    ) {
        if (slipId != null) {
            applyOnView {
                hideLoading()
            }
            launchJob {
                val response = withdrawRepo.finalizeWithdrawal(
                    slipId = slipId,
                    isVulnerableCustomerVerified = true
                )
                handleWithdrawResponse(response, config)
            }
        } else {
            analyticsTracker.reportError(IllegalStateException("slipId should not be null"))
        }
    }

    /**
     * The mining fee and fee estimate requests run concurrently inside coroutineScope, so if the
     * currency lookup throws, the pending async work is cancelled with the scope.
     */
    private suspend fun loadCryptoCurrencyAndMiningFee(
        accountId: String,
        currencyCode: String,
        address: String,
        configurationNetworkCode: String
    ): DataHolder = coroutineScope {
        val miningFeeDeferred = async {
            val fee = withdrawRepo.fetchMiningFee(
                cryptoAccountId = accountId,
                baseCurrency = currencyCode,
                address = address,
                networkCode = configurationNetworkCode
            )
            fee.feeAmount
        }
        // If no wallet account matches accountId, the fee estimate is still requested, with a null
        // externalId.
        val feeInformation = walletAccountRepository.getAll().firstOrNull { it.id == accountId }
        val feesInfoDeferred = async {
            cryptoSharedApi.toFeesInfo(
                feeEstimate = cryptoSharedApi.fetchFeeEstimate(
                    externalId = feeInformation?.id,
                    instrument = currencyCode
                )
            )
        }
        val cryptoCurrency = currencyRepository.getCurrencyByCode(currencyCode)
            ?: throw IllegalStateException("Cryptocurrency not found")
        // The mining fee is awaited before the fee text, but both were started earlier, so the
        // wait is about as long as the slower of the two.
        val miningFee = miningFeeDeferred.await()

        DataHolder(
            cryptoCurrency = cryptoCurrency,
            miningFee = miningFee,
            feesInfo = feesInfoDeferred.await()
        )
    }

    /**
     * Used for both the first preview and each periodic update, so the view always gets the
     * configuration together with its matching preview.
     */
    private fun applyPreview(
        configuration: EvmeBexConfiguration,
        cryptoCurrency: Currency,
        miningFee: BigDecimal

    ) {
        val preview = evmeBexConfirmationMapper.toUi(configuration, cryptoCurrency, miningFee)
        applyOnView {
            showConfiguration(configuration)
            showPreview(preview)
        }
    }

    /**
     * Configuration is nullable so analytics can fall back when it is missing. The withdraw id is
     * shown before branching, so it is shown for every status.
     */
    private fun handleWithdrawResponse(response: WithdrawCryptoResponse, configuration: EvmeBexConfiguration?) {
        applyOnView { showLoading() }
        applyOnView { showWithdrawId(response.id) }
        when (response.status) {
            WithdrawCryptoStatus.PROCESSED -> {
                trackWithdrawSuccess(configuration = configuration)
                applyOnView { showSuccess() }
            }

            WithdrawCryptoStatus.FAILED,
            WithdrawCryptoStatus.UNKNOWN -> handleWithdrawError(response)

            WithdrawCryptoStatus.IN_PROGRESS -> {
                // A challenge list that is null, empty or holds only nulls counts as no challenge,
                // e.g. [null] shows in-progress.
                if (response.challenge?.filterNotNull().isNullOrEmpty()) {
                    applyOnView { showInProgress() }
                } else {
                    handleChallenge(response = response)
                }
            }
        }
    }

    /**
     * CONSENT is checked first, so a response listing both CONSENT and SCA_CHALLENGE shows
     * consent. SCA_CHALLENGE without an scaEvent falls through to the error path.
     */
    private fun handleChallenge(response: WithdrawCryptoResponse) {
        when {
            response.challenge?.contains("CONSENT") == true -> {
                applyOnView {
                    showConsentRequired()
                }
            }

            response.challenge?.contains("SCA_CHALLENGE") == true && response.scaEvent != null -> {
                applyOnView {
                    showScaChallenge(
                        tradeSessionId = response.id.toString(),
                        scaEvent = ScaEvent(
                            response.scaEvent.eventId,
                            response.scaEvent.clientEventId,
                            response.scaEvent.verifyCode
                        )
                    )
                }
            }

            else -> handleWithdrawError(response)
        }
    }

    /**
     * Every call is tracked as an error first, then the view gets a risk-provider error if the
     * response carries an error message, else a generic error.
     */
    private fun handleWithdrawError(response: WithdrawCryptoResponse) {
        trackWithdrawError()
        response.errorMessage?.let { errorMessage ->
            val exception = DataException(
                reason = ErrorCode.RISK_PROVIDER_ERROR,
                statusCode = HttpURLConnection.HTTP_OK,
                details = RiskProviderError(errorMessage.code, errorMessage.message)
            )
            applyOnView {
                showRiskProviderError(exception)
            }
        } ?: run { applyOnView { showGenericError() } }
    }

    /**
     * Each missing value falls back to ANALYTICS_WITHDRAW_SCA. toPlainString avoids exponent form,
     * e.g. a BigDecimal of 1E+3 is sent as "1000".
     */
    private fun trackWithdrawSuccess(configuration: EvmeBexConfiguration?) {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName(EVENT_NAME_CRYPTO_WITHDRAW_SUCCESS)
                .withData("currency", configuration?.currencyCode ?: ANALYTICS_WITHDRAW_SCA)
                .withData(
                    "amount",
                    configuration?.amountValue?.toPlainString()
                        ?: ANALYTICS_WITHDRAW_SCA
                )
                .build()
        )
    }

    /**
     * The status is always reported as FAILED, even when the response status was UNKNOWN or a
     * challenge could not be handled.
     */
    private fun trackWithdrawError() {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName(EVENT_NAME_CRYPTO_WITHDRAW_ERROR)
                .withData("status", WithdrawCryptoStatus.FAILED.toString())
                .build()
        )
    }

    /**
     * Returned by loadCryptoCurrencyAndMiningFee and destructured in initialize by field order:
     * currency, mining fee, fee text.
     */
    private data class DataHolder(
        val cryptoCurrency: Currency,
        val miningFee: BigDecimal,
        val feesInfo: String?
    )

    companion object {
        private const val SCREEN_NAME_CONFIRMATION = "crypto_withdraw_confirm"
        private const val EVENT_NAME_CRYPTO_WITHDRAW_SUCCESS = "crypto_withdraw_success"
        private const val EVENT_NAME_CRYPTO_WITHDRAW_ERROR = "crypto_withdraw_error"
        private const val ANALYTICS_WITHDRAW_SCA = "crypto_withdraw_sca_solved"
    }
}
