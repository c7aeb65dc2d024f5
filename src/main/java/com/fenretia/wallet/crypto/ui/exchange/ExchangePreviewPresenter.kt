/*
 * Drives the crypto exchange preview screen: it loads the account's fee text, shows buy or sell
 * figures from an ExchangePreviewResponse, keeps refreshing the quote, and submits the exchange
 * when the user confirms. onPreviewLoaded starts one task, stored in job, that fetches the active
 * wallet account, loads the fee text, shows the preview and then collects periodic previews;
 * onConfirmExchange and onStop cancel that task. Confirming sends the exchange request while it
 * checks whether to offer a recurring-order button, then maps the returned processing state to a
 * success, pending or failure dialog. The companion object's dialog ids tie those dialogs to
 * onDialogRetry and onDialogClosed.
 */
package com.fenretia.wallet.crypto.ui.exchange

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.crypto.CryptoFxFeesFormatter
import app.crypto.model.TradeSide
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoFeesRepository
import app.crypto.repository.ExchangeRepository
import app.crypto.repository.TradeMode
import app.errors.ErrorCode
import activityresult.formatCurrency
import app.fxrate.StringIds
import app.model4.ProcessingState
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import com.fenretia.wallet.crypto.data.network.model.ExchangeResponse
import com.fenretia.wallet.crypto.domain.interactor.CreateExchangePreviewInteractor
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.networking.model.RiskProviderError
import session.WalletAccountSource as WalletAccountRepository
import legal.CryptoDocumentType
import legal.LegalDisclosure
import levels.VipLevelsInteractor
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch

/**
 * presenterFacade is not kept as a field; it is only handed to BasePresenter, while the other
 * dependencies stay available to every method.
 */
class ExchangePreviewPresenter(
    private val exchangeRepository: ExchangeRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val exchangePreviewInteractor: CreateExchangePreviewInteractor,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val resources: Resources,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val cryptoFeesMapper: CryptoFxFeesFormatter,
    private val exchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val levelsSharedApi: VipLevelsInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<ExchangePreviewView>(presenterFacade), ExchangePreviewPresenter2 {

    /**
     * Holds only the loading and refresh task from onPreviewLoaded.
     */
    private var job: Job? = null

    override fun onConfirmExchange(
        exchangePreview: ExchangePreviewResponse,
        tradeSessionId: String,
        exchangeType: TradeSide
    ) {
        // Stops the periodic preview refresh started in onPreviewLoaded, so a newer quote cannot
        // replace the figures on screen while the shown preview is being exchanged.
        job?.cancel()

        // Only the failure paths turn this off again: handleConfirmFailure and the generic branch
        // of showExchangeError call setLoading(false).
        applyOnView { setLoading(true) }
        launchTask {
            runCatching {
                // coroutineScope makes both child coroutines belong to this block, so a failure in
                // either one cancels the other and rethrows into runCatching.
                coroutineScope {
                    // The exchange request starts first, so it runs while shouldShowSolsaTiaButton
                    // suspends on the options lookup.
                    val exchangeResponse = async {
                        exchangeRepository.exchange(
                            exchangePreview.fromCurrency,
                            exchangePreview.fromAmount,
                            exchangePreview.toCurrency,
                            exchangePreview.toAmount,
                            exchangePreview.cryptoFxRate,
                            tradeSessionId
                        )
                    }

                    val isToShowSolsaTiaButton =
                        shouldShowSolsaTiaButton(exchangePreview.toCurrency.id, exchangeType)

                    // await rethrows any exception from the exchange call, which sends control to
                    // handleConfirmFailure instead of handleExchangeStatus.
                    val exchangeResultOnDashboard = exchangeResponse.await()

                    handleExchangeStatus(
                        exchangeResultOnDashboard,
                        isToShowSolsaTiaButton,
                        exchangeType,
                        exchangePreview
                    )
                }
            }.onFailure {
                // Receives failures from the exchange request, from the options lookup and from
                // handleExchangeStatus, because all of them run inside runCatching.
                handleConfirmFailure(it)
            }
        }

        // This call does not depend on the exchange result, so the event is tracked whatever the
        // outcome inside launchTask.
        cryptoUsageEventInteractor.trackOrderConfirmed("TradeOrderDetailsComplete")
    }

    override fun onPreviewLoaded(exchangePreview: ExchangePreviewResponse, exchangeType: TradeSide) {
        applyOnView { showLoading() }
        job = launchTask {
            runCatching {
                // The account fetch is started with async and awaited only when loadFeesInfo needs
                // the account id.
                val primaryAccount = async {
                    walletAccountRepository.fetchActiveWalletAccount()
                }

                // The fee lookup uses the bought currency for BUY and the sold one for SELL; for
                // example, a BUY from EUR to BTC uses BTC's id.
                val fxMainTicker = if (exchangeType == TradeSide.BUY) {
                    exchangePreview.toCurrency.id
                } else {
                    exchangePreview.fromCurrency.id
                }

                loadFeesInfo(primaryAccount.await().id, fxMainTicker)
            }.onSuccess { feesInfo ->
                showPreviewForType(exchangeType, exchangePreview, feesInfo)
                // Only the success path hides the loader here; on failure, handleError receives
                // the throwable instead.
                applyOnView { hideLoading() }

                // Collected inside the job stored in `job`, so onStop and onConfirmExchange end it.
                // Errors are swallowed, so the refresh just stops and the last preview stays
                // visible. Each refresh reuses the fees info loaded once above.
                exchangePreviewInteractor.createExchangePreviewPeriodically(
                    type = exchangeType,
                    fromCurrency = exchangePreview.fromCurrency,
                    fromAmount = exchangePreview.fromAmount,
                    toCurrency = exchangePreview.toCurrency,
                    toAmount = exchangePreview.toAmount,
                    fxRate = exchangePreview.cryptoToCustomerFxRate
                )
                    .catch { }
                    .collect { newPreview -> showPreviewForType(exchangeType, newPreview, feesInfo) }
            }.onFailure {
                // Only failures of the account fetch or the fee load reach this point. The
                // onSuccess block, including the refresh collection, runs outside runCatching.
                handleError(it)
            }
        }

        // Runs in its own launchTask that is not stored in job, so onStop and onConfirmExchange do
        // not cancel it.
        loadLevels(exchangePreview, exchangeType)
    }

    override fun onBackPressed() {
        applyOnView { navigateToDashboard() }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        analyticsTracker.trackScreenEvent("fx_slip_displayed")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Nothing in this class restarts the refresh in onStart; another onPreviewLoaded call is
        // needed to start it again.
        job?.cancel()
    }

    override fun attachView(view: ExchangePreviewView) {
        // The screen-displayed event is tracked only when the attached view is also a
        // LifecycleOwner.
        super.attachView(view)
        (view as? LifecycleOwner)?.let {
            analyticsTracker.trackScreenDisplayed("fx_slip_displayed", it)
        }
    }

    override fun onFeesInfoClicked(feesInfo: String?) {
        // A null fee text does nothing, so no empty fees dialog is opened.
        feesInfo?.let { info ->
            applyOnView {
                showFeesInfo(info)
            }
        }
    }

    override fun onFirstLinkClicked(title: String) {
        applyOnView {
            // The first link opens the crypto terms and the second opens the trading risk
            // statement; both use the caller's title.
            openAgreementWebView(
                LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TERMS),
                title
            )
        }
    }

    override fun onSecondLinkClicked(title: String) {
        applyOnView {
            openAgreementWebView(
                LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TRADING_RISK_STATEMENT),
                title
            )
        }
    }

    override fun onDialogRetry(dialogId: Int, exchangePreview: ExchangePreviewResponse) {
        // The failure dialog closes the screen, the success and pending dialogs go to the
        // dashboard, the recurring-order dialog opens SolsaTia for the bought currency, and any
        // other id also goes to the dashboard.
        when (dialogId) {
            FAILURE_DIALOG_ID -> {
                applyOnView { close() }
            }

            SUCCESS_DIALOG_ID,
            PENDING_DIALOG_ID -> applyOnView { navigateToDashboard() }

            SUCCESS_DIALOG_WITH_RECURRING_ORDER_BUTTON_ID -> {
                analyticsTracker.trackScreenEvent("crypto_exchange_success_set_recurring_tapped")
                applyOnView { openSolsaTia(exchangePreview.toCurrency.id) }
            }

            else -> applyOnView { navigateToDashboard() }
        }
    }

    override fun onDialogClosed(dialogId: Int) {
        // Only the plain success dialog is tracked; the success dialog with the recurring-order
        // button closes without this event.
        if (SUCCESS_DIALOG_ID == dialogId) {
            analyticsTracker.trackScreenEvent("fx_success_dashboard_tapped")
        }
        applyOnView { navigateToDashboard() }
    }

    override fun onDismissConfirmed() {
        analyticsTracker.trackScreenEvent("fx_slip_back_tapped")
        applyOnView { close() }
    }

    private fun handleExchangeStatus(
        exchangeResultOnDashboard: ExchangeResponse,
        isToShowSolsaTiaButton: Boolean,
        exchangeType: TradeSide,
        exchangePreview: ExchangePreviewResponse
    ) {
        // PROCESSED shows success, PENDING shows the pending dialog and FAILED shows an error
        // built from the response's own message fields.
        when (exchangeResultOnDashboard.state) {
            ProcessingState.PROCESSED -> {
                showSuccess(exchangePreview, exchangeType, isToShowSolsaTiaButton)
            }

            ProcessingState.PENDING -> {
                applyOnView { showPendingDialog(PENDING_DIALOG_ID) }
            }

            ProcessingState.FAILED -> {
                showExchangeError(exchangeResultOnDashboard)
            }
        }
    }

    private fun showPreviewForType(
        exchangeType: TradeSide,
        exchangePreview: ExchangePreviewResponse,
        feesInfo: String?
    ) {
        // The full response goes to the view first, then the type-specific figures. This happens
        // on the first load and again on every refresh.
        applyOnView { setExchangePreview(exchangePreview) }
        when (exchangeType) {
            TradeSide.BUY -> showBuyPreview(exchangePreview, feesInfo)
            TradeSide.SELL -> showSellPreview(exchangePreview, feesInfo)
        }
    }

    /**
     * For BUY the fee is charged in the spent currency and added on top: fromAmount 100.00 EUR
     * with fee 1.50 shows a total of 101.50 EUR, while the received toAmount is shown unchanged.
     */
    private fun showBuyPreview(preview: ExchangePreviewResponse, feesInfo: String?) {
        val shouldShowFeesInfo = shouldShowFeesInfo(feesInfo, preview.fromCurrency)
        // One whole unit of the bought currency priced in the spent one, e.g. "1 BTC = 30,000.00
        // EUR". decimalPlaces = 0 keeps the "1" without decimals.
        val price = resources.getString(
            StringIds.exchangePricePattern,
            BigDecimal.ONE.formatCurrency(
                currency = preview.toCurrency.tickerOrCurrencyId,
                decimalPlaces = 0
            ),
            preview.cryptoToCustomerFxRate.formatCurrency(
                currency = preview.fromCurrency.tickerOrCurrencyId
            )
        )

        val spendAmount = preview.fromAmount.formatCurrency(
            currency = preview.fromCurrency.tickerOrCurrencyId,
            decimalPlaces = preview.fromCurrency.decimalPlaces
        )

        val total = preview.fromAmount
            .add(preview.fee)
            .formatCurrency(
                currency = preview.fromCurrency.tickerOrCurrencyId,
                decimalPlaces = preview.fromCurrency.decimalPlaces
            )

        val fee = preview.fee.formatCurrency(
            currency = preview.fromCurrency.tickerOrCurrencyId,
            decimalPlaces = preview.fromCurrency.decimalPlaces
        )

        val receiveAmount = preview.toAmount.formatCurrency(
            currency = preview.toCurrency.tickerOrCurrencyId,
            decimalPlaces = preview.toCurrency.decimalPlaces
        )

        applyOnView {
            updateFeesInfo(
                feesInfo = feesInfo,
                isVisible = shouldShowFeesInfo
            )
            showExchangeDetails(
                toCurrencyId = preview.toCurrency.id,
                fromAmount = spendAmount,
                fee = fee,
                totalAmount = total,
                exchangeRate = price,
                toAmount = receiveAmount
            )
        }
    }

    private fun shouldShowFeesInfo(
        feesInfo: String?,
        quoteCurrency: Currency
    ): Boolean {
        // The fee text is visible only when it exists and the given side is not crypto; BUY passes
        // fromCurrency and SELL passes toCurrency.
        return feesInfo != null && !quoteCurrency.isCrypto
    }

    /**
     * For SELL the fee is in the received currency and comes off the received amount: toAmount
     * 200.00 EUR with fee 2.00 shows 198.00 EUR, and no total row is shown.
     */
    private fun showSellPreview(preview: ExchangePreviewResponse, feesInfo: String?) {
        val shouldShowFeesInfo = shouldShowFeesInfo(feesInfo, preview.toCurrency)
        // The price line shows one unit of the sold currency priced in the received one. The rate
        // uses formatCurrency's default decimals, not the currency's decimalPlaces.
        val price = resources.getString(
            StringIds.exchangePricePattern,
            BigDecimal.ONE.formatCurrency(
                currency = preview.fromCurrency.tickerOrCurrencyId,
                decimalPlaces = 0
            ),
            preview.cryptoToCustomerFxRate.formatCurrency(
                currency = preview.toCurrency.tickerOrCurrencyId
            )
        )

        val spendAmount = preview.fromAmount.formatCurrency(
            currency = preview.fromCurrency.tickerOrCurrencyId,
            decimalPlaces = preview.fromCurrency.decimalPlaces
        )

        val receiveAmount = preview.toAmount.subtract(preview.fee).formatCurrency(
            currency = preview.toCurrency.tickerOrCurrencyId,
            decimalPlaces = preview.toCurrency.decimalPlaces
        )

        val fee = preview.fee.formatCurrency(
            currency = preview.toCurrency.tickerOrCurrencyId,
            decimalPlaces = preview.toCurrency.decimalPlaces
        )

        applyOnView {
            updateFeesInfo(
                feesInfo = feesInfo,
                isVisible = shouldShowFeesInfo
            )
            showExchangeDetailsNoTotal(
                toCurrencyId = preview.toCurrency.id,
                fromAmount = spendAmount,
                fee = fee,
                exchangeRate = price,
                toAmount = receiveAmount
            )
        }
    }

    private suspend fun loadFeesInfo(accountId: String, fxMainTicker: String): String? {
        val cryptoFxFees =
            cryptoFeesRepository.getCryptoFxFees(accountId, fxMainTicker, TradeMode.TRADING)
        // The fees are always requested for TradeMode.TRADING. The returned text may be null, and
        // then the fees row stays hidden.
        return cryptoFeesMapper.getFeeText(cryptoFxFees)
    }

    private fun loadLevels(preview: ExchangePreviewResponse, exchangeType: TradeSide) {
        // The level card is loaded only for recurring-eligible previews; otherwise the progress
        // view is hidden at once and no task is launched.
        val shouldLoadLevels = isRecurringPreview(preview, exchangeType)
        if (!shouldLoadLevels) {
            applyOnView { hideLevelProgress() }
            return
        }

        launchTask {
            runCatching {
                coroutineScope {
                    // The levels info loads in parallel with the VIP state. It is awaited twice
                    // below, and the second await returns the same completed result.
                    val levelsInfo = async { levelsSharedApi.loadLevelsInfo() }
                    val vipStateResult = levelsSharedApi.loadVipState()
                    // The next VIP level comes from the current level and the progress type in the
                    // VIP state, and both feed the limits card.
                    val vipLevel = levelsSharedApi.resolveVipLevelAfterProgress(
                        currentVipLevel = levelsInfo.await().vipLevel,
                        progressType = vipStateResult.progressType
                    )
                    levelsSharedApi.buildVipLimitsCard(
                        levelsInfo = levelsInfo.await(),
                        levelsVipLimits = vipStateResult,
                        nextVipLevel = vipLevel
                    )
                }
            }.onSuccess {
                applyOnView { view -> view.showLevelProgress(it) }
            }.onFailure {
                // Any failure in the three levels calls hides the progress view instead of showing
                // an error.
                applyOnView { hideLevelProgress() }
            }
        }
    }

    private fun isRecurringPreview(
        preview: ExchangePreviewResponse,
        exchangeType: TradeSide
    ): Boolean {
        val currency = when (exchangeType) {
            TradeSide.BUY -> preview.fromCurrency
            TradeSide.SELL -> preview.toCurrency
        }
        // The preview is eligible only when the fiat side (from for BUY, to for SELL) is not
        // crypto and showVipStatus is exactly true; a null flag counts as false.
        return currency.isCrypto.not() && preview.showVipStatus == true
    }

    private suspend fun shouldShowSolsaTiaButton(
        toCurrencyId: String,
        exchangeType: TradeSide
    ): Boolean {
        return when (exchangeType) {
            TradeSide.BUY -> {
                // The button is offered when any exchange option for the bought currency quotes in
                // something other than BTC. An empty options list gives false.
                exchangeOptionsRepository.findByBaseCurrencyId(toCurrencyId)
                    .any { it.quoteCurrencyId != "BTC" }
            }

            // SELL never offers the button, so the options lookup is skipped.
            TradeSide.SELL -> false
        }
    }

    private fun showExchangeError(exchangeResponse: ExchangeResponse) {
        val message = exchangeResponse.message
        val defaultMessageText = exchangeResponse.defaultMessageText

        // Both message fields must be present to wrap them as a risk-provider DataException for
        // showDataError. If either one is null, the generic failure dialog is shown.
        if (message != null && defaultMessageText != null) {
            val riskProviderError = RiskProviderError(
                message = message,
                defaultMessageText = defaultMessageText
            )
            val dataException = DataException(
                ErrorCode.RISK_PROVIDER_ERROR,
                200,
                riskProviderError
            )
            applyOnView { showDataError(dataException) }
        } else {
            applyOnView {
                setLoading(false)
                showFailureDialog(FAILURE_DIALOG_ID)
            }
        }
    }

    private fun showSuccess(
        exchangePreview: ExchangePreviewResponse,
        exchangeType: TradeSide,
        shouldShowSolsaTiaButton: Boolean
    ) {
        analyticsTracker.trackScreenEvent("fx_success_screen_displayed")

        // The label is built only for recurring-eligible previews, from the formatted amount and a
        // fixed argument string; otherwise it is null.
        val recurringButtonLabel = if (isRecurringPreview(exchangePreview, exchangeType)) {
            resources.getString(StringIds.exchangeSuccessMessage,
                formatExchangeAmount(exchangePreview, exchangeType),
                resources.getString(StringIds.exchangeSuccessMessageArgument))
        } else {
            null
        }

        // This dialog uses its own id so onDialogRetry routes its action to recurring buys.
        if (shouldShowSolsaTiaButton) {
            applyOnView {
                showSuccessDialog(SUCCESS_DIALOG_WITH_RECURRING_ORDER_BUTTON_ID, recurringButtonLabel)
            }
        } else {
            // Both dialogs get the same label; only the dialog id, and so the onDialogRetry
            // action, differs.
            applyOnView { showTransactionSuccess(SUCCESS_DIALOG_ID, recurringButtonLabel) }
        }
    }

    private fun formatExchangeAmount(
        preview: ExchangePreviewResponse,
        exchangeType: TradeSide
    ): String {
        return when (exchangeType) {
            // BUY formats the spent fromAmount. SELL formats the received toAmount before the fee,
            // unlike showSellPreview, which subtracts the fee.
            TradeSide.BUY -> preview.fromAmount.formatCurrency(
                currency = preview.fromCurrency.tickerOrCurrencyId,
                decimalPlaces = preview.fromCurrency.decimalPlaces
            )
            TradeSide.SELL -> preview.toAmount.formatCurrency(
                currency = preview.toCurrency.tickerOrCurrencyId,
                decimalPlaces = preview.toCurrency.decimalPlaces
            )
        }
    }

    private fun handleConfirmFailure(throwable: Throwable) {
        // The minimum-amount case is detected only by searching the text of the DataException
        // details for that phrase. Any other throwable shows the generic failure dialog.
        val isDialogOpenWarningOnMinimumAmountError = throwable is DataException &&
                throwable.details.toString().contains("is not higher than the minimum value")
        if (isDialogOpenWarningOnMinimumAmountError) {
            applyOnView {
                setLoading(false)
                showErrorDialog()
            }
        } else {
            applyOnView {
                setLoading(false)
                showFailureDialog(FAILURE_DIALOG_ID)
            }
        }
    }

    /**
     * The ids must stay distinct, because onDialogRetry and onDialogClosed dispatch on them.
     */
    companion object {
        @VisibleForTesting
        const val SUCCESS_DIALOG_WITH_RECURRING_ORDER_BUTTON_ID = 100

        @VisibleForTesting
        const val SUCCESS_DIALOG_ID = 101

        @VisibleForTesting
        const val FAILURE_DIALOG_ID = 102

        @VisibleForTesting
        const val PENDING_DIALOG_ID = 103
    }
}
