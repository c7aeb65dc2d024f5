/*
 * Drives the fiat-funded withdrawal preview in two phases. In the loading phase, loadPreview picks
 * the V2 or V1 path from remote config. Each fetch is turned into one EvmeBexPreviewUiData by
 * previewV2 or previewV1 through uiData, and showPreview hands it to the screen and keeps the rate
 * for the info dialog. In the confirming phase, onConfirmClicked calls the router, and
 * finalizeWithdrawal follows a consent or SCA result. Both pass the response through route into
 * handleNavigation, which raises a further challenge, shows a status dialog by id, or shows
 * success. Every call to the screen goes through applyOnView.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat

import activation.sca.ScaPinVerificationInput
import activation.sca.ScaResult2
import activation.sca.ScaType
import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import activityresult.ResultStatus
import android.content.res.Resources
import app.auth3.ModelProvider
import app.consent3.ConsentWarningInput
import app.crypto.interactor.EvmeBexRouter
import app.crypto.repository.CryptoWithdrawalRepository
import app.errors.ErrorCode
import app.fxrate.StringIds
import app.money.format.AmountFormatter
import app.money.format.ExchangeRateFormatter
import app.withdraw.preview.StatusScreenMapper
import app.withdraw.preview.getArrivalTimeText
import app.withdraw.preview.getDestinationTagText
import app.withdraw.preview.shortenAddress
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexPreviewResponseV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoPreviewResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import com.fenretia.wallet.crypto.domain.interactor.EvmeBexPreviewInteractor
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import com.fenretia.wallet.crypto.ui.withdraw.preview.EvmeBexPreviewRouter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.networking.model.DataException
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import crypto.withdraw.preview.EvmeBexPreviewUiData
import crypto.withdraw.preview.EvmeBexPreviewUiModel
import crypto.withdraw.preview2.ArrivalTimeUiModel
import crypto.withdraw.preview2.ReceiveAmountUiModel
import crypto.withdraw.preview2.SlipResult
import crypto.withdraw.preview2.TransactionFeeUiModel
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.first
import legal.CryptoDocumentType
import legal.LegalDisclosure
import session.SessionStorage
import transfer.types.FeeType
import transfer.types.RateType
import ui.model2.ButtonConfig
import ui.model2.DescriptionConfig
import ui.model2.EvmeBexSuccessUiModel

/**
 * The preview of a crypto withdrawal paid from a fiat balance: the server's preview of the coin bought with the fiat
 * amount and sent to the address, then the withdrawal (EvmeBexRouter) and its challenges, as the crypto balance's
 * preview (CryptoBalanceWithdrawPreviewPresenter) does them.
 */
class FiatWithdrawPreviewPresenter(
    private val remoteConfig: EvmeBexRemoteConfig,
    private val previewInteractor: EvmeBexPreviewInteractor,
    private val withdrawalRouter: EvmeBexRouter,
    private val withdrawalRepository: CryptoWithdrawalRepository,
    private val previewRouter: EvmeBexPreviewRouter,
    private val statusScreenMapper: StatusScreenMapper,
    private val sessionStorage: SessionStorage,
    private val amountFormatter: AmountFormatter,
    private val exchangeRateFormatter: ExchangeRateFormatter,
    private val resources: Resources,
    presenterFacade: ModelProvider
) : BasePresenter<FiatWithdrawPreviewScreen>(presenterFacade), FiatWithdrawPreviewContract {

    /**
     * Holds the last rate set by showPreview. It stays null until a preview with a rate arrives,
     * and until then onExchangeRateInfoClicked does nothing.
     */
    private var exchangeRate: String? = null

    /**
     * Disables the button before anything is fetched, so a confirm cannot start until showPreview
     * or updateCheckboxes turns the button on again.
     */
    override fun loadPreview(configuration: EvmeBexPreviewConfiguration) {
        applyOnView {
            showAcknowledgeText()
            setButtonEnabled(false)
        }
        // With fee transparency the preview is the V2 one (fees, rates, total); otherwise the V1 preview.
        if (remoteConfig.isFeeTransparencyEnabled()) {
            applyOnView { reloadFeeTransparencyPreview() }
        } else {
            applyOnView { showConfiguration(configuration) }
        }
    }

    override fun loadFeeTransparencyPreview(
        configuration: EvmeBexPreviewConfiguration,
        previewLoaded: Boolean,
        isCheckboxChecked: Boolean?
    ) {
        // A repeat (back on the screen) reloads without the progress over the shown preview.
        if (!previewLoaded) applyOnView { showLoading() }
        launchCoroutine {
            // A failed fetch goes to onError. On success, the total handed to showPreview is the
            // server's totalSpend fiat amount, not a sum worked out here.
            runCatching {
                // first() takes only the first value of the periodic flow and then stops
                // collecting, so each call shows exactly one preview.
                previewInteractor.loadPeriodicallyV2(
                    selectedAccountId = configuration.accountId,
                    coinNetworkModel = configuration.coinNetworkModel,
                    fiatAmount = configuration.fiatAmount,
                    fiatCurrency = configuration.fiatCurrency,
                    cryptoAddress = configuration.cryptoAddress,
                    destinationTag = configuration.destinationTag,
                    hasNoDestinationTagConsent = configuration.hasNoDestinationTagConsent
                ).first()
            }.onSuccess { response -> showPreview(previewV2(response, configuration, isCheckboxChecked), response.totalSpend.fiatAmount, configuration) }
                .onFailure { onError(it) }
        }
    }

    /**
     * Fetches the V1 preview. The total spend is the configured fiat amount plus the response's
     * fee, so 100 plus a fee of 1.50 shows a total of 101.50.
     */
    override fun loadCryptoPreview(
        configuration: EvmeBexPreviewConfiguration,
        previewLoaded: Boolean,
        isCheckboxChecked: Boolean?
    ) {
        if (!previewLoaded) applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                previewInteractor.fetchPreview(
                    configuration.accountId, configuration.fiatAmount, configuration.coinNetworkModel, configuration.cryptoAddress
                )
            }.onSuccess { response ->
                showPreview(previewV1(response, configuration, isCheckboxChecked), configuration.fiatAmount + response.feeAmount, configuration)
            }.onFailure { onError(it) }
        }
    }

    /**
     * Both overrides are aliases: this one runs the V1 fetch and the next one the V2 fetch.
     * finalizedWithdrawInProgress becomes previewLoaded, so true skips the loading indicator.
     */
    override fun showConfiguration(configuration: EvmeBexPreviewConfiguration, finalizedWithdrawInProgress: Boolean, isCheckboxChecked: Boolean?) =
        loadCryptoPreview(configuration, finalizedWithdrawInProgress, isCheckboxChecked)

    override fun showFinalizedConfiguration(
        configuration: EvmeBexPreviewConfiguration,
        finalizedWithdrawInProgress: Boolean,
        isCheckboxChecked: Boolean?
    ) = loadFeeTransparencyPreview(configuration, finalizedWithdrawInProgress, isCheckboxChecked)

    /**
     * Optional parts are shown only when present. A missing network fee hides its row, while a
     * missing FX fee, rate or transaction fee leaves its row as it was.
     */
    private fun showPreview(uiData: EvmeBexPreviewUiData, totalSpend: BigDecimal, configuration: EvmeBexPreviewConfiguration) {
        val uiModel = uiData.uiModel
        exchangeRate = uiModel.exchangeRate
        applyOnView {
            uiModel.truncatedCryptoAddress?.let { showCryptoAddress(it) }
            uiModel.networkFee?.let { showNetworkFee(it) } ?: hideNetworkFee()
            uiModel.fxFee?.let { showFxFee(it) }
            uiModel.exchangeRate?.let { showExchangeRate(it) }
            uiModel.transactionFee?.let { showTransactionFee(it) }
            setNetworkFeeVisible(uiModel.isExchangeRateIconVisible)
            // The total is formatted in the configuration's fiat currency and decimal places,
            // whichever preview version produced it.
            showFiatAmount(CurrencyFormatter.formatCurrency(totalSpend, configuration.fiatCurrency, configuration.fiatCurrencyDecimalPlaces))
            showPreviewData(uiData)
            // Without permission the checkbox is hidden and the button stays off whatever the
            // checkbox held. For example, V1 with permissionToWithdraw false can never enable
            // confirming.
            if (!uiData.hasPermissionToWithdraw) hideCheckbox()
            setButtonEnabled(uiData.isCheckboxChecked && uiData.hasPermissionToWithdraw)
            markPreviewLoaded()
            hideLoading()
        }
    }

    /**
     * Builds the V2 model. Permission is always passed as true, the rate is the
     * CRYPTO_TO_CUSTOMER_CURRENCY_RATE entry, and each fee is the first entry of its type.
     */
    private fun previewV2(
        response: EvmeBexPreviewResponseV2,
        configuration: EvmeBexPreviewConfiguration,
        isCheckboxChecked: Boolean?
    ): EvmeBexPreviewUiData {
        val coin = configuration.coinNetworkModel.cryptoCurrency.displayCode
        val decimals = configuration.fiatCurrencyDecimalPlaces
        val fees = response.feeDetails.fees
        // Returns the first fee of the given type, formatted in its own currency, or null when the
        // server sent none.
        fun fee(type: FeeType) = fees.firstOrNull { it.feeType == type }
            ?.let { CurrencyFormatter.formatCurrency(it.fiatAmount, it.fiatCurrency, decimals) }
        // When a transaction fee has no percent, its title is filled with an empty string instead
        // of a percent.
        val transactionFee = fees.firstOrNull { it.feeType == FeeType.TRANSACTION_FEE }?.let {
            TransactionFeeUiModel(
                resources.getString(StringIds.transactionFeeTitle, it.feePercent?.let { p -> PercentFormatter.formatPercent(p) } ?: ""),
                CurrencyFormatter.formatCurrency(it.fiatAmount, it.fiatCurrency, decimals)
            )
        }
        // With no rate of that type the rate stays null, and showPreview leaves the rate row
        // untouched.
        val rate = response.rates.ratesList.find { it.rateType == RateType.CRYPTO_TO_CUSTOMER_CURRENCY_RATE }?.let {
            exchangeRateFormatter.formatRatePair(it.baseAmount, coin, quoteAmount = it.quoteAmount, quoteCurrency = it.quoteCurrency)
        }
        val received = response.receivedAmount
        return uiData(
            configuration, isCheckboxChecked, true,
            ReceiveAmountUiModel(
                CurrencyMapper.getIconResIdForCurrency(received.cryptoCurrency),
                amountFormatter.formatAmount(received.cryptoAmount, coin, response.cryptoCurrencyPrecision),
                amountFormatter.formatAmount(received.fiatAmount, received.fiatCurrency, response.fiatCurrencyPrecision)
            ),
            response.arrivalTime.getArrivalTimeText(resources), response.rates.hasFiatCurrencyConversion, rate,
            fee(FeeType.NETWORK_FEE), fee(FeeType.FX_FEE), transactionFee,
            CurrencyFormatter.formatCurrency(response.totalSpend.fiatAmount, response.totalSpend.fiatCurrency, decimals),
            response.destinationTag
        )
    }

    /**
     * Builds the V1 model. Permission comes from the response, the network fee is the
     * configuration's mining fee, there is no FX fee, and the rate icon is off.
     */
    private fun previewV1(
        response: WithdrawCryptoPreviewResponse,
        configuration: EvmeBexPreviewConfiguration,
        isCheckboxChecked: Boolean?
    ): EvmeBexPreviewUiData {
        val coin = configuration.coinNetworkModel.cryptoCurrency.displayCode
        val decimals = configuration.fiatCurrencyDecimalPlaces
        return uiData(
            configuration, isCheckboxChecked, response.permissionToWithdraw,
            ReceiveAmountUiModel(
                CurrencyMapper.getIconResIdForCurrency(response.cryptoCurrency),
                amountFormatter.formatAmount(BigDecimal(response.cryptoAmount), coin)
            ),
            response.arrivalTime.getArrivalTimeText(resources), false,
            "$coin\u00A01 = ${CurrencyFormatter.formatCurrency(response.customerToCryptoRate, response.feeCurrency, decimals)}",
            CurrencyFormatter.formatCurrency(configuration.miningFee, configuration.feeCurrency, decimals), null,
            TransactionFeeUiModel(
                resources.getString(StringIds.transactionFeeTitle, PercentFormatter.formatPercent(response.feePercent)),
                CurrencyFormatter.formatCurrency(response.feeAmount, response.feeCurrency, decimals)
            ),
            CurrencyFormatter.formatCurrency(configuration.fiatAmount + response.feeAmount, response.feeCurrency, decimals),
            configuration.destinationTag
        )
    }

    /**
     * Shared by both versions. A null checkbox state becomes false, the address is shortened for
     * display, and the checkbox label is built from the full address and the tag.
     */
    private fun uiData(
        configuration: EvmeBexPreviewConfiguration,
        isCheckboxChecked: Boolean?,
        hasPermission: Boolean,
        receiveAmount: ReceiveAmountUiModel,
        arrivalTime: ArrivalTimeUiModel,
        isRateIconVisible: Boolean,
        exchangeRate: String?,
        networkFee: String?,
        fxFee: String?,
        transactionFee: TransactionFeeUiModel?,
        totalSpend: String,
        destinationTag: String?
    ) = EvmeBexPreviewUiData(
        uiModel = EvmeBexPreviewUiModel(
            receiveAmount = receiveAmount,
            truncatedCryptoAddress = shortenAddress(configuration.cryptoAddress),
            network = configuration.coinNetworkModel.network.name,
            arrivalTime = arrivalTime,
            isExchangeRateIconVisible = isRateIconVisible,
            exchangeRate = exchangeRate,
            networkFee = networkFee,
            fxFee = fxFee,
            transactionFee = transactionFee,
            totalSpendAmount = totalSpend,
            checkBoxLabel = getDestinationTagText(configuration.cryptoAddress, destinationTag, resources)
        ),
        cryptoAddress = configuration.cryptoAddress,
        hasPermissionToWithdraw = hasPermission,
        isCheckboxChecked = isCheckboxChecked == true
    )

    /**
     * For example, (true, null) or (null, true) both leave the button off.
     */
    override fun updateCheckboxes(isConfirmationCheckboxChecked: Boolean?, hasPermission: Boolean?) {
        applyOnView { setButtonEnabled(isConfirmationCheckboxChecked == true && hasPermission == true) }
    }

    /**
     * Shows finalize progress and turns the button off so the withdrawal cannot be sent twice
     * while the call runs.
     */
    override fun onConfirmClicked(configuration: EvmeBexPreviewConfiguration) {
        applyOnView {
            showFinalizeProgress()
            setButtonEnabled(false)
        }
        launchCoroutine {
            // The trade session id is the current time in milliseconds, written as a decimal
            // string. A non-numeric account id makes toLong throw inside runCatching, so it ends
            // in onWithdrawError like a failed call. An exception from route does the same through
            // mapCatching.
            runCatching {
                withdrawalRouter.withdraw(
                    tradeSessionId = Date().time.toString(),
                    customerId = sessionStorage.customer?.id.toString(),
                    accountId = configuration.accountId.toLong(),
                    fiatAmount = configuration.fiatAmount,
                    cryptoCurrency = configuration.coinNetworkModel.cryptoCurrency.id,
                    cryptoAddress = configuration.cryptoAddress,
                    networkCode = configuration.coinNetworkModel.network.code,
                    destinationTag = configuration.destinationTag,
                    custodianId = configuration.custodianId,
                    hasNoDestinationTagConsent = configuration.hasNoDestinationTagConsent
                )
            }.mapCatching(::route)
                .onSuccess { handleNavigation(configuration, it) }
                .onFailure { onWithdrawError(it) }
        }
    }

    /**
     * Both are aliases of onConfirmClicked.
     */
    override fun showConfirmation(configuration: EvmeBexPreviewConfiguration) = onConfirmClicked(configuration)

    override fun showFinalConfiguration(configuration: EvmeBexPreviewConfiguration) = onConfirmClicked(configuration)

    /**
     * A successful slip counts as acknowledged, while a cancelled or failed one counts as not
     * acknowledged. All three cases go on to finalizeWithdrawal.
     */
    override fun handleSlipResult(slipId: Long?, processId: String?, configuration: EvmeBexPreviewConfiguration, result: ResultStatus) {
        val isUserAcknowledged = when (result) {
            ResultStatus.SUCCESS -> true
            ResultStatus.CANCELLED, ResultStatus.ERROR -> false
        }
        finalizeWithdrawal(configuration, slipId, processId, isUserAcknowledged = isUserAcknowledged)
    }

    /**
     * A successful SCA finalizes with its event, a cancel returns to the amount screen, and every
     * other outcome shows the SCA internal error dialog.
     */
    override fun handleScaResult(result: ScaResult2, configuration: EvmeBexPreviewConfiguration, slipId: Long?, processId: String?) {
        when (result) {
            is ScaResult2.Success -> finalizeWithdrawal(configuration, slipId, processId, scaEvent = result.scaEvent)
            ScaResult2.Canceled -> applyOnView {
                hideProgressBar()
                openWithdrawAmount()
            }
            ScaResult2.MultipleAttempts, ScaResult2.Failure, ScaResult2.Unknown -> showDialog(SCA_RATING_INTERNAL_ERROR)
        }
    }

    /** The second step, after the consent or the PIN: routed as the first, so a further challenge can follow. */
    private fun finalizeWithdrawal(
        configuration: EvmeBexPreviewConfiguration,
        slipId: Long?,
        processId: String?,
        scaEvent: ScaEvent? = null,
        isUserAcknowledged: Boolean? = null
    ) {
        // The button is turned off again because handleNavigation may have turned it back on after
        // an earlier dialog.
        applyOnView {
            showFinalizeProgress()
            setButtonEnabled(false)
        }
        launchCoroutine {
            runCatching {
                // Each caller sets only one of the two step results: the slip path sets
                // isUserAcknowledged, the SCA path sets scaEvent, and the other stays null.
                withdrawalRepository.finalizeWithdrawCrypto(slipId, processId, isUserAcknowledged, scaEvent)
            }.mapCatching(::route)
                .onSuccess { handleNavigation(configuration, it) }
                .onFailure { onWithdrawError(it) }
        }
    }

    private fun route(response: WithdrawCryptoResponse): SlipResult = previewRouter.route(response)

    /**
     * The slip and process ids are handed to the screen first, for every outcome, so that a
     * following consent or SCA result can finalize with them.
     */
    private fun handleNavigation(configuration: EvmeBexPreviewConfiguration, navigation: SlipResult) {
        applyOnView {
            copySlipId(navigation.slipId)
            showProcessId(navigation.processId)
        }
        // The crypto amount, formatted with the coin's display code, is used in both the consent
        // text and the SCA message.
        val formattedAmount = CurrencyFormatter.formatCurrency(
            configuration.cryptoAmount, configuration.coinNetworkModel.cryptoCurrency.displayCode
        )
        when (navigation) {
            is SlipResult.ConsentChallenge -> applyOnView {
                showConsentWarning(ConsentWarningInput(formattedAmount, configuration.cryptoAddress))
            }
            is SlipResult.ScaChallenge -> applyOnView {
                val message = resources.getString(StringIds.crypto_withdraw_sca_message, formattedAmount, configuration.cryptoAddress)
                showPinVerification(
                    ScaPinVerificationInput(message, "sca_pin_challenge_wwl_scr", ScaType.ScaEventType.Pin(navigation.scaEvent))
                )
            }
            is SlipResult.Canceled -> showDialog(CRYPTO_RESULT_RATING_CANCELED_ERROR)
            is SlipResult.Failure -> showDialog(CRYPTO_RESULT_RATING_FAILURE_ERROR)
            is SlipResult.Pending -> showDialog(CRYPTO_CODE_RATING_PENDING)
            is SlipResult.RiskFailure -> applyOnView {
                // A risk failure shows the exception's own error. No status dialog is used, and
                // the button is not turned on here.
                showDataError(navigation.exception)
                hideProgressBar()
            }
            is SlipResult.Success -> showSuccess(
                R.drawable.ic_il_success, StringIds.crypto_withdraw_success_title, StringIds.crypto_withdraw_success_description,
                StringIds.crypto_withdraw_view_address, navigation.addressUrl
            )
            is SlipResult.Submitted -> showSuccess(
                R.drawable.ic_il_pending, StringIds.crypto_withdraw_pending_title, StringIds.crypto_withdraw_pending_description,
                StringIds.crypto_withdraw_view_address, navigation.addressUrl
            )
        }
    }

    /**
     * Success and Submitted differ only in image, title and description. The ids are cleared so
     * that a finished withdrawal's ids are never sent again.
     */
    private fun showSuccess(image: Int, title: Int, description: Int, link: Int, addressUrl: String?) {
        val uiModel = EvmeBexSuccessUiModel(
            imageRes = image,
            title = title,
            descriptionWithUrl = DescriptionConfig(descriptionRes = description, clickablePartRes = link, addressUrl = addressUrl),
            buttonConfig = ButtonConfig.FiatBalanceWithdraw(
                primaryButtonText = StringIds.crypto_withdraw_done,
                secondaryButtonText = StringIds.crypto_withdraw_destination
            )
        )
        applyOnView {
            clearSlipId()
            clearProcessId()
            showSuccessScreen(uiModel)
            hideProgressBar()
        }
    }

    /** A timeout is shown as the pending status; any other refusal as the app's error, the button on again. */
    private fun onWithdrawError(throwable: Throwable) {
        // The pending screen is looked up here and again in showDialog. If the mapper has no
        // pending screen, a timeout is handled like any other error.
        if (throwable is DataException && ErrorCode.TIMEOUT_ERROR == throwable.reason &&
            statusScreenMapper.buildStatusScreen(CRYPTO_CODE_RATING_PENDING) != null
        ) {
            showDialog(CRYPTO_CODE_RATING_PENDING)
            return
        }
        applyOnView { setButtonEnabled(true) }
        onError(throwable)
    }

    // The dialogs are the status screens of the same ids; without one, the progress is only hidden.
    override fun showDialog(dialogId: Int) {
        statusScreenMapper.buildStatusScreen(dialogId)?.let { screen -> applyOnView { showStatusScreen(screen) } }
            ?: applyOnView { hideProgressBar() }
    }

    /**
     * Both are aliases of showDialog.
     */
    override fun showErrorDialog(dialogId: Int) = showDialog(dialogId)

    override fun showInfoDialog(dialogId: Int) = showDialog(dialogId)

    /**
     * After a negative answer, the internal SCA error and the cancelled result lead to the
     * dashboard. Pending and not permitted turn the button on again, and any other id only hides
     * the progress.
     */
    override fun onNegativeButtonClicked(dialogId: Int) {
        applyOnView { hideProgressBar() }
        when (dialogId) {
            SCA_RATING_INTERNAL_ERROR, CRYPTO_RESULT_RATING_CANCELED_ERROR -> applyOnView { openDashboard() }
            CRYPTO_CODE_RATING_PENDING, WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR -> applyOnView { setButtonEnabled(true) }
        }
    }

    /**
     * After a confirm, the internal SCA error, the failure and the cancellation turn the button on
     * again. Other ids only hide the progress.
     */
    override fun onDialogConfirmed(dialogId: Int) {
        applyOnView { hideProgressBar() }
        when (dialogId) {
            SCA_RATING_INTERNAL_ERROR, CRYPTO_RESULT_RATING_FAILURE_ERROR, CRYPTO_RESULT_RATING_CANCELED_ERROR ->
                applyOnView { setButtonEnabled(true) }
        }
    }

    /**
     * After a cancel, only pending and not permitted turn the button on again.
     */
    override fun onDialogCancelled(dialogId: Int) {
        applyOnView { hideProgressBar() }
        when (dialogId) {
            CRYPTO_CODE_RATING_PENDING, WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR -> applyOnView { setButtonEnabled(true) }
        }
    }

    override fun finishWithdraw() = applyOnView { dismiss() }

    override fun navigateBack() = applyOnView { openWithdrawAmount() }

    override fun onEditClicked() = applyOnView { openWithdrawAmount() }

    override fun showProgress() = applyOnView { showProgress() }

    override fun hideProgress() = applyOnView { hideProgress() }

    /**
     * With no model nothing is shown. Otherwise the title and message are string resources taken
     * from the model.
     */
    override fun showArrivalTime(arrivalTime: ArrivalTimeUiModel?) {
        arrivalTime ?: return
        applyOnView {
            showInfoDialog(resources.getString(arrivalTime.bottomSheetTitle), resources.getString(arrivalTime.bottomSheetMessage))
        }
    }

    /** The address's info is the warning on sending to an external address, with the terms to open. */
    override fun showAddress(address: String?) {
        // The address value itself is not shown; it only has to be non-null for the warning to
        // open.
        address ?: return
        applyOnView {
            showClickableInfo(
                resources.getString(StringIds.crypto_withdraw_warning_title),
                resources.getString(StringIds.crypto_withdraw_warning_message),
                arrayListOf(resources.getString(StringIds.crypto_terms_and_conditions))
            )
        }
    }

    /**
     * Opens the rate kept by the last showPreview, under the customer rate title.
     */
    override fun onExchangeRateInfoClicked() {
        val rate = exchangeRate ?: return
        applyOnView { showInfoDialog(resources.getString(StringIds.cryptoToCustomerRateTitle), rate) }
    }

    /**
     * A fees text takes precedence over the rate breakdown, and when both are null nothing opens.
     */
    override fun showFeesInfo(feesInfo: String?, exchangeRateBreakdownConfiguration: CryptoExchangeRateBreakdownConfiguration?) {
        if (feesInfo != null) {
            applyOnView { showFeesInfoDialog(feesInfo, resources.getString(StringIds.feesInfoTitle)) }
        } else if (exchangeRateBreakdownConfiguration != null) {
            applyOnView { showExchangeRateBreakdown(exchangeRateBreakdownConfiguration) }
        }
    }

    override fun onTermsClicked() {
        val title = resources.getString(StringIds.crypto_terms_and_conditions)
        applyOnView { showLegalDisclosure(title, LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TERMS)) }
    }

    /**
     * This opens the crypto trading risk statement document.
     */
    override fun onPrivacyClicked() {
        val title = resources.getString(StringIds.crypto_trading_risk_statement)
        applyOnView { showLegalDisclosure(title, LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TRADING_RISK_STATEMENT)) }
    }

    companion object {
        // Status screen codes (StatusScreenMapper), also the ids of the dialogs they produce
        private const val SCA_RATING_INTERNAL_ERROR = 24
        private const val CRYPTO_CODE_RATING_PENDING = 44
        private const val CRYPTO_RESULT_RATING_FAILURE_ERROR = 46
        private const val CRYPTO_RESULT_RATING_CANCELED_ERROR = 48
        private const val WITHDRAW_PERMISSION_NOT_PERMITTED_ERROR = 49
    }
}
