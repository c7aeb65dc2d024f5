/*
 * Drives a crypto currency details screen: it loads one base/quote pair's rate, balances, profit,
 * chart, maintenance state, favourite flag and risk disclaimer, then renders them on the attached
 * view. showCurrencyPair starts a collection of selectedPeriodFlow, so the initial period and
 * every later selectChartPeriod value rebuild a DataHolder snapshot, which handleSuccess and
 * showData push to the view. Buy and sell taps pass through performIfNoRequirements, which asks
 * the regulatory interactor what is missing before a trade starts. When a regulatory flow is
 * launched, its approved result returns through showRegulatoryResult and dispatchStarter and
 * re-enters that same gate. Favourite toggles update the repository and the star icon without
 * reloading the snapshot.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.content.res.Resources
import androidx.annotation.IdRes
import app.auth3.ModelProvider as PresenterFacade
import app.crypto.interactor.KycAction
import app.crypto.interactor.GetRegulatoryActionInteractor as RegulatoryActionInteractor
import app.crypto.market.ChartPeriodMapper
import app.crypto.market.ProfitInfoMapper
import app.crypto.model.CryptoChartEntry
import app.crypto.repository.ChartPeriod
import app.crypto.repository.CryptoChartRepository
import app.crypto.repository.CryptoDisclaimersRepository
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoFavouritesRepository
import app.crypto.repository.CryptoGainLossRepository
import app.fxrate.StringIds
import app.model4.RiskWarningType
import app.resources2.ColorResources
import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import kyc2.KycRequirement
import session.CurrencyRepository
import session.FlowValidator
import session.WalletAccountSource
import wallet.model.TransactionCategory
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoProfit
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.ui.dashboard.mapper.CryptoDescriptionMapper
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.SupportedCurrencies
import com.fenretia.wallet.networking.model.DataException
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Presenter state lives in only two fields, the pending display-tracking flag and the selected
 * chart period; everything else is reloaded from the repositories on each period emission.
 */
internal class CryptoDetailsPresenter(
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val cryptoGainLossRepository: CryptoGainLossRepository,
    private val cryptoChartRepository: CryptoChartRepository,
    private val cryptoDisclaimersRepository: CryptoDisclaimersRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepository: CurrencyRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val cryptoFavouritesRepository: CryptoFavouritesRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoGainLossMapper: ProfitInfoMapper,
    private val resources: Resources,
    private val cryptoDescriptionMapper: CryptoDescriptionMapper,
    private val disabledFlowsProvider: FlowValidator,
    private val chartPeriodButtonMapper: ChartPeriodMapper,
    private val getRegulatoryActionInteractor: RegulatoryActionInteractor,
    presenterFacade: PresenterFacade,
) : BasePresenter<CryptoDashboardDisplayView>(presenterFacade), CryptoDetailsContract {

    /**
     * Set on every attachView and cleared after the first successful render, so
     * "crypto_details_displayed" is sent once per attach even though each period change renders
     * again.
     */
    private var trackDisplayPending = false
    /**
     * Starts at DAY, so the first collection in showCurrencyPair loads the day chart at once;
     * writing the same period again emits nothing, because StateFlow skips equal values.
     */
    private val selectedPeriodFlow = MutableStateFlow(ChartPeriod.DAY)

    /**
     * Sends a named analytics event carrying exactly one key/value parameter, which is how most of
     * this presenter's events are shaped.
     */
    private fun trackEvent(eventName: String, descriptionKey: String, descriptionValue: String) {
        getAnalyticsTracker().track(
            AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                .setEventName(eventName)
                .addParameter(descriptionKey, descriptionValue)
                .build()
        )
    }

    override fun attachView(view: CryptoDashboardDisplayView) {
        super.attachView(view)
        // Re-arms the display event for the newly attached view; the flag is consumed in
        // handleSuccess.
        trackDisplayPending = true
    }

    /**
     * Renders a snapshot in a fixed order: maintenance state, then summary and chart, disclaimer,
     * favourite star, buttons and info, the disclaimer override, and finally balance. Later steps
     * can override earlier ones on the view.
     */
    private suspend fun showData(dataHolder: DataHolder) {
        with(dataHolder) {
            // A null or inactive maintenance object takes the else branch, so only an active
            // maintenance changes the chart handling.
            if (cryptoMaintenance != null && cryptoMaintenance.isActive) {
                // Active maintenance without rates shows only the currency detail and returns
                // early, skipping chart, disclaimer, favourite and balance; handleSuccess still
                // hides the progress afterwards.
                if (!cryptoMaintenance.hasRates) {
                    applyOnView { view ->
                        view.showCurrencyDetail(
                            currencyId = baseCurrency.tickerOrCurrencyId
                        )
                    }
                    return
                }
                applyOnView { view ->
                    view.hideChart()
                }
            } else {
                applyOnView { view ->
                    view.showNoPairs()
                    view.setChartVisible(hasBalance)
                }
            }

            // An empty chart must not reach showPrices, because calculateChangePercent and
            // calculateChangeState call first() and last(), which throw on an empty list;
            // placeholder text, a zero price and a POSITIVE state are shown instead.
            if (chartData.isEmpty()) {
                val postProfitInfo = cryptoGainLossMapper.buildEmptyProfitInfo()
                val icon = CurrencyMapper.getIconResIdForCurrency(baseCurrency.id)
                val noData = resources.getString(StringIds.emptyChartValue)
                applyOnView { view ->
                    view.showGainLoss(postProfitInfo)
                    // The same rule appears in showPrices: the element toggled by setVisible is
                    // visible only when the quote currency is not a crypto currency.
                    view.setVisible(!quoteCurrency.isCrypto)
                    view.showCryptoSummary(
                        cryptoIcon = icon,
                        cryptoName = baseCurrency.tickerOrCurrencyId,
                        currentPriceLabel = noData,
                        currentPrice = BigDecimal.ZERO,
                        percentageChange = noData,
                        valueChangeState = ValueChangeView.ValueChangeState.POSITIVE
                    )
                    view.showContent()
                }
            } else {
                applyOnView { view ->
                    view.showRetry()
                }
                // Runs only with at least one chart entry, which is the precondition of the change
                // calculations inside showPrices.
                showPrices(dataHolder)

                // The chart is only shown when there is chart data
                applyOnView { view ->
                    view.showChart(
                        decimalPlaces = quoteCurrency.decimalPlaces,
                        chartData = chartData,
                        chartPeriod = chartPeriod,
                        isCryptoBuy = true,
                        quoteCurrency = quoteCurrency
                    )
                }
            }

            // When no disclaimer text matched the requested key, showOffline is called instead of
            // showDisclaimer.
            cryptoDisclaimerContent?.let { disclaimer ->
                applyOnView { view ->
                    view.showDisclaimer(disclaimer)
                }
            } ?: applyOnView { view ->
                view.showOffline()
            }

            // The icon and colour pairs chosen here are the same ones that
            // addToFavouriteCurrencies and removeFromFavouriteCurrencies set, so the star looks
            // identical after a reload and after a toggle.
            val isFavouriteCurrencyIcon = if (dataHolder.isFavouriteCurrency) {
                R.drawable.ic_ui_star_filled
            } else {
                R.drawable.ic_ui_star
            }
            val isFavouriteCurrencyIconColor = if (dataHolder.isFavouriteCurrency) {
                ColorResources.favouriteStarActive
            } else {
                ColorResources.favouriteStarInactive
            }
            val description = cryptoDescriptionMapper.getDescription(dataHolder.baseCurrency.id)

            applyOnView { view ->
                view.showFavouriteIcon(
                    isFavouriteCurrency = dataHolder.isFavouriteCurrency,
                    iconResId = isFavouriteCurrencyIcon,
                    colorResId = isFavouriteCurrencyIconColor
                )
                view.showBtcBalance(hasBtcBalance = dataHolder.hasBtcBalance)
                // Trading buttons are enabled only for a non-crypto quote currency, matching the
                // setVisible rule above.
                view.setButtonsEnabled(enabled = !quoteCurrency.isCrypto)
                view.showCurrencyInfo(
                    description = description,
                    currencyName = dataHolder.baseCurrency.currencyName
                )
                view.showWalletCurrency(
                    baseWalletCurrencyId = dataHolder.baseWalletCurrency.id
                )
            }

            // Runs after the disclaimer step, so a disabled crypto transaction flow hides the
            // disclaimer even when showDisclaimer was just called.
            if (!disabledFlowsProvider.isFlowEnabled(TransactionCategory.CRYPTO_TRANSACTIONS)) {
                applyOnView { view ->
                    view.hideDisclaimer()
                }
            }

            applyOnView { it.showBalance(hasBalance, baseCurrency) }
        }
    }


    /**
     * Fills the gain/loss block and the price summary from a snapshot whose chartData is
     * non-empty. Profit uses the sell rate, while the summary shows the buy rate held in
     * currentPrice.
     */
    private suspend fun showPrices(dataHolder: DataHolder) = with(dataHolder) {
        val walletAccount = walletAccountRepository.fetchWalletAccountByCurrency(dataHolder.baseCurrency.id)
        // With no wallet account for the base currency the gain/loss block is skipped, but the
        // price summary below is still shown.
        walletAccount?.let {
            val prices = cryptoGainLossMapper.buildProfitInfo(
                cryptoProfit = cryptoProfit,
                balance = walletAccount.balance,
                currentPrice = dataHolder.sellRate,
                rateScale = dataHolder.rateScale,
                decimalPlaces = dataHolder.quoteCurrency.decimalPlaces
            )
            applyOnView { view ->
                view.showGainLoss(prices)
                view.setVisible(!quoteCurrency.isCrypto)
            }
        }

        val currencyIcon = CurrencyMapper.getIconResIdForCurrency(dataHolder.baseCurrency.id)
        // The price label uses rateScale as its decimal places, the same scale applied to the
        // numeric price on the next lines.
        val currentPrice = CurrencyFormatter.formatCurrency(
            amount = dataHolder.currentPrice,
            currency = dataHolder.quoteCurrency.tickerOrCurrencyId,
            decimalPlaces = dataHolder.rateScale
        )
        val priceChange = calculateChangePercent(dataHolder.chartData)
        val state = calculateChangeState(dataHolder.chartData)
        // Rounds the buy rate to the pair's scale, half up: 27123.455 with rateScale 2 becomes
        // 27123.46.
        val lastPrice = dataHolder.currentPrice.setScale(dataHolder.rateScale, RoundingMode.HALF_UP)
        applyOnView { view ->
            view.showCryptoSummary(
                cryptoIcon = currencyIcon,
                cryptoName = dataHolder.baseCurrency.tickerOrCurrencyId,
                currentPriceLabel = currentPrice,
                currentPrice = lastPrice,
                percentageChange = priceChange,
                valueChangeState = state
            )
        }
    }

    /**
     * Computes the change between the first and last chart buy prices as (last - first) / first ×
     * 100, dividing to 6 significant digits half up. For example, first 3 and last 4 give 1/3 =
     * 0.333333, then 33.3333, which is passed on with 2 decimals. A first price of zero or below
     * yields zero, which avoids a division by zero. A single entry also gives zero, because first
     * and last are then the same entry.
     */
    private fun calculateChangePercent(chartData: List<CryptoChartEntry>): String {
        val first = chartData.first().buyPrice
        val last = chartData.last().buyPrice
        val percentChange = if (first > BigDecimal.ZERO) {
            (last - first)
                .divide(first, MathContext(6, RoundingMode.HALF_UP))
                .multiply(BigDecimal(100))
        } else {
            BigDecimal.ZERO
        }
        return PercentFormatter.formatPercent(percentChange, 2)
    }

    /**
     * BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale, so 100.0 against 100.00 is
     * NEUTRAL and any drop falls to the else branch as NEGATIVE.
     */
    private fun calculateChangeState(chartData: List<CryptoChartEntry>): ValueChangeView.ValueChangeState {
        return when (chartData.last().buyPrice.compareTo(chartData.first().buyPrice)) {
            1 -> ValueChangeView.ValueChangeState.POSITIVE
            0 -> ValueChangeView.ValueChangeState.NEUTRAL
            else -> ValueChangeView.ValueChangeState.NEGATIVE
        }
    }

    /**
     * Resumes a trade after consent or regulatory approval. Both targets, showTradingPair and
     * showBaseQuotePair, run performIfNoRequirements again, so requirements are re-checked rather
     * than assumed to be met.
     */
    private fun dispatchStarter(
        type: StarterType,
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean,
    ) {
        when (type) {
            StarterType.BUY_BUTTON -> showTradingPair(
                baseWalletCurrencyId,
                baseCurrencyId,
                quoteCurrencyId,
                hasBtcBalance
            )

            StarterType.SELL_BUTTON -> showBaseQuotePair(
                baseCurrencyId,
                quoteCurrencyId
            )
        }
    }

    // Only the buy and sell flows continue with a trade after the regulatory flow
    private fun handleRegulatoryFlow(
        requestedFlow: RegulatoryFlow,
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean,
    ) {
        // Intro resumes a buy and Completed resumes a sell, mirroring the mapping in
        // showRegulatoryFlow; every other flow result ends without any action.
        when (requestedFlow) {
            RegulatoryFlow.Intro -> {
                dispatchStarter(
                    StarterType.BUY_BUTTON,
                    baseWalletCurrencyId,
                    baseCurrencyId,
                    quoteCurrencyId,
                    hasBtcBalance
                )
            }

            RegulatoryFlow.Completed -> {
                dispatchStarter(
                    StarterType.SELL_BUTTON,
                    baseWalletCurrencyId,
                    baseCurrencyId,
                    quoteCurrencyId,
                    hasBtcBalance
                )
            }

            is RegulatoryFlow.CurrencyPair, RegulatoryFlow.Welcome, RegulatoryFlow.Confirmation,
            is RegulatoryFlow.PriceAlert, RegulatoryFlow.Review, is RegulatoryFlow.CryptoSend, RegulatoryFlow.Rejected, RegulatoryFlow.Cancelled -> Unit
        }
    }

    /**
     * The starter-to-flow mapping here must stay the inverse of handleRegulatoryFlow, otherwise an
     * approved result would resume the wrong trade.
     */
    private fun showRegulatoryFlow(starterType: StarterType) {
        val requestedFlow = when (starterType) {
            StarterType.BUY_BUTTON -> RegulatoryFlow.Intro
            StarterType.SELL_BUTTON -> RegulatoryFlow.Completed
        }
        applyOnView { it.startFlow(RegulatoryActivityInput(requestedFlow)) }
    }

    /**
     * Used for the StartConsent action: it opens the starter for the tapped button and then calls
     * showError on the view.
     */
    private fun showStarterType(starterType: StarterType) {
        applyOnView { view ->
            view.openStarter(starterType)
            view.showError()
        }
    }

    /**
     * Reached only from showStarterFlow. Every branch opens the starter for the button, then adds
     * the step that the interactor's action asks for, such as the tax id form, KYC, or clearing
     * the balance. Unlike performIfNoRequirements, it never continues into a trade.
     */
    private fun handleVerificationActions(starterType: StarterType) {
        launchCoroutine {
            when (val action = getRegulatoryActionInteractor()) {
                KycAction.StartConsent -> {
                    showStarterType(starterType)
                }

                is KycAction.StartTaxId -> {
                    applyOnView { view ->
                        view.openStarter(starterType)
                        // A StartTaxId without a taxIdAction only opens the starter.
                        action.taxIdAction?.let { view.showTaxIdAction(it) }
                    }
                }

                is KycAction.StartKyc -> {
                    applyOnView { view ->
                        view.openStarter(starterType)
                        view.startKyc(
                            action.kycConfiguration,
                            KycRequirement.UNKNOWN
                        )
                    }
                }

                KycAction.ShowKycPending -> {
                    applyOnView { view ->
                        view.openStarter(starterType)
                        view.clearBalance()
                    }
                }

                // A required action and a null result are treated the same way here: only the
                // starter opens.
                KycAction.HasRequiredAction,
                null -> {
                    applyOnView { view ->
                        view.openStarter(starterType)
                    }
                }
            }
        }
    }

    /**
     * Gate before every buy or sell. onNoRequirements runs, inside the launched coroutine, only
     * when the interactor returns null. HasRequiredAction starts the regulatory flow, whose
     * approved result later comes back through showRegulatoryResult. The remaining actions show
     * their consent, tax id, pending or KYC step and drop the trade.
     */
    private fun performIfNoRequirements(starterType: StarterType, onNoRequirements: () -> Unit) {
        launchCoroutine {
            when (val action = getRegulatoryActionInteractor()) {
                KycAction.StartConsent -> {
                    showStarterType(starterType)
                }

                is KycAction.StartTaxId -> {
                    applyOnView { view ->
                        action.taxIdAction?.let { view.showTaxIdAction(it) }
                    }
                }

                KycAction.ShowKycPending -> {
                    applyOnView { view ->
                        view.clearBalance()
                    }
                }

                is KycAction.StartKyc -> {
                    applyOnView { view ->
                        view.startKyc(
                            action.kycConfiguration,
                            KycRequirement.UNKNOWN,
                        )
                    }
                }

                KycAction.HasRequiredAction -> {
                    showRegulatoryFlow(starterType)
                }

                null -> onNoRequirements()
            }
        }
    }

    /**
     * Does nothing unless the tax id is set and a starter type is given.
     */
    override fun showStarterFlow(starterType: StarterType?, isTaxIdSet: Boolean) {
        if (isTaxIdSet) {
            starterType?.let { type ->
                handleVerificationActions(type)
            }
        }
    }

    /**
     * Only an approved result resumes a trade, and it uses the flow that showRegulatoryFlow
     * requested; Skipped ends there.
     */
    override fun showRegulatoryResult(
        result: RegulatoryResult,
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean,
    ) {
        when (result) {
            is RegulatoryResult.Approved -> {
                handleRegulatoryFlow(
                    requestedFlow = result.requestedFlow,
                    baseWalletCurrencyId = baseWalletCurrencyId,
                    baseCurrencyId = baseCurrencyId,
                    quoteCurrencyId = quoteCurrencyId,
                    hasBtcBalance = hasBtcBalance
                )
            }

            RegulatoryResult.Skipped -> Unit
        }
    }

    /**
     * Buy entry point: the requirement gate runs first, then handleBuyRequest decides between the
     * BTC wallet redirect and a direct buy.
     */
    override fun showTradingPair(
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean,
    ) {
        performIfNoRequirements(
            starterType = StarterType.BUY_BUTTON,
            onNoRequirements = {
                handleBuyRequest(
                    baseWalletCurrencyId = baseWalletCurrencyId,
                    baseCurrencyId = baseCurrencyId,
                    quoteCurrencyId = quoteCurrencyId,
                    hasBtcBalance = hasBtcBalance
                )
            }
        )
    }

    /**
     * Must be called for any data to load; until then selectChartPeriod only updates the flow.
     * Progress is shown before the coroutine starts.
     */
    override fun showCurrencyPair(baseCurrencyId: String, quoteCurrencyId: String) {
        applyOnView { view ->
            view.showProgress()
        }
        // collectLatest on a StateFlow never completes normally, so this block ends only by
        // failure or cancellation. CancellationException is filtered out so that a cancelled load
        // never reaches handleError. After a failure the collection has stopped, so later period
        // changes do not reload until showCurrencyPair runs again.
        launchCoroutine {
            // collectLatest cancels a still-running load when another period is selected, so an
            // older period never renders over a newer one.
            // A failed load goes to handleError (a 503 only clears the progress), not unhandled with the spinner left.
            runCatching { coroutineScope {
                // Reloads the details each time another chart period is selected
                selectedPeriodFlow.collectLatest { chartPeriod ->
                    val exchangeRate = requireNotNull(loadExchangeRate(baseCurrencyId, quoteCurrencyId))
                    // The snapshot's loads run one after another, after the exchange rate; a
                    // missing rate, via requireNotNull, or a missing currency, via
                    // loadCryptoCurrency, throws before anything is rendered. hasBtcBalance always
                    // checks the "BTC" account, whatever pair is shown.
                    handleSuccess(
                        DataHolder(
                            baseWalletCurrency = loadBaseWalletCurrency(),
                            baseCurrency = loadCryptoCurrency(baseCurrencyId),
                            quoteCurrency = loadCryptoCurrency(quoteCurrencyId),
                            hasBalance = loadHasBalance(baseCurrencyId),
                            cryptoMaintenance = loadCryptoMaintenance(baseCurrencyId),
                            cryptoProfit = loadCryptoProfit(baseCurrencyId),
                            currentPrice = exchangeRate.buyInfo.rate,
                            rateScale = exchangeRate.rateScale,
                            sellRate = exchangeRate.sellInfo.rate,
                            chartPeriod = chartPeriod,
                            chartData = loadChartData(baseCurrencyId, quoteCurrencyId, chartPeriod),
                            hasBtcBalance = loadHasBalance("BTC"),
                            isFavouriteCurrency = loadIsFavouriteCurrency(baseCurrencyId),
                            cryptoDisclaimerContent = loadDisclaimerContent(RiskWarningType.PAST_PERFORMANCE_NOT_INDICATIVE)
                        )
                    )
                }
            } }.onFailure { if (it !is kotlinx.coroutines.CancellationException) handleError(it) }
        }
    }

    /**
     * Shared by loading and favourite toggles: a DataException with status 503 only hides the
     * progress and loading indicators, while any other error goes to the base presenter's onError.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is DataException && throwable.statusCode == 503) {
            applyOnView { view ->
                view.hideProgress()
                view.hideLoading()
            }
        } else {
            super.onError(throwable)
        }
    }

    /**
     * Progress is hidden after showData in every case, including the maintenance early return, and
     * the display event uses the base currency id.
     */
    private suspend fun handleSuccess(dataHolder: DataHolder) {
        showData(dataHolder)
        applyOnView { it ->
            it.hideProgress()
        }
        if (trackDisplayPending) {
            trackEvent("crypto_details_displayed", "currency", dataHolder.baseCurrency.id)
            trackDisplayPending = false
        }
    }

    /**
     * Tracks the tap with the base currency id, then lets the view switch to the given pair.
     */
    override fun showCurrencyPairDetails(currencyId: String, quoteCurrencyId: String) {
        trackEvent("crypto_details_view_limit_tapped", "currency", currencyId)
        applyOnView { view ->
            view.updateSelectedPair(currencyId, quoteCurrencyId)
        }
    }

    /**
     * Starts a buy with "BTC" as the base and the wallet currency as the quote, calling
     * handleBuyTapped directly, so no requirement check runs on this path.
     */
    override fun setBaseWalletCurrency(baseWalletCurrencyId: String) {
        handleBuyTapped("BTC", baseWalletCurrencyId)
    }

    override fun showCurrency(currencyId: String) {
        trackEvent("crypto_details_view_recurring_tapped", "currency", currencyId)
        applyOnView { view ->
            view.showSelectedCurrency(currencyId)
        }
    }

    /**
     * A BTC quote (compared case-insensitively) with no BTC balance redirects to a wallet screen
     * instead of trading. The choice is showBaseWallet for currencies listed in
     * getOnlyBtcTradableCurrencies and showBaseWalletPair otherwise. With a null
     * baseWalletCurrencyId nothing happens. For example, quote "btc" with hasBtcBalance false
     * redirects, while quote "BTC" with a balance buys directly.
     */
    private fun handleBuyRequest(
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean,
    ) {
        if (quoteCurrencyId.equals("BTC", true) && !hasBtcBalance) {
            val isBtcPossessionSale =
                SupportedCurrencies.getOnlyBtcTradableCurrencies().contains(baseCurrencyId)
            if (baseWalletCurrencyId != null) {
                if (isBtcPossessionSale) {
                    applyOnView { view ->
                        view.showBaseWallet(
                            baseCurrencyId = baseCurrencyId,
                            baseWalletCurrencyId = baseWalletCurrencyId
                        )
                    }
                } else {
                    applyOnView { view ->
                        view.showBaseWalletPair(
                            baseCurrencyId = baseCurrencyId,
                            baseWalletCurrencyId = baseWalletCurrencyId
                        )
                    }
                }
            }
        } else {
            handleBuyTapped(baseCurrencyId, quoteCurrencyId)
        }
    }

    /**
     * Buy and sell both report an order initiated from the DETAILS source after the view has been
     * told which screen to open.
     */
    private fun handleBuyTapped(baseCurrencyId: String, quoteCurrencyId: String) {
        trackEvent("crypto_details_buy_tapped", "currency", baseCurrencyId)
        applyOnView { view ->
            view.showCurrencyPairChart(
                baseCurrencyId = baseCurrencyId,
                quoteCurrencyId = quoteCurrencyId
            )
        }
        cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.DETAILS)
    }

    private fun handleSellTapped(baseCurrencyId: String, quoteCurrencyId: String) {
        trackEvent("crypto_details_sell_tapped", "currency", baseCurrencyId)
        applyOnView { view ->
            view.showSelectedCurrency(
                selectedCurrencyId = baseCurrencyId,
                quoteCurrencyId = quoteCurrencyId
            )
        }
        cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.DETAILS)
    }

    /**
     * Sell entry point: the same requirement gate as buy, but on success it goes straight to
     * handleSellTapped with no BTC balance check.
     */
    override fun showBaseQuotePair(baseCurrencyId: String, quoteCurrencyId: String) {
        performIfNoRequirements(
            starterType = StarterType.SELL_BUTTON,
            onNoRequirements = {
                handleSellTapped(
                    baseCurrencyId = baseCurrencyId,
                    quoteCurrencyId = quoteCurrencyId
                )
            }
        )
    }

    /**
     * The view call comes first, then the analytics event; no requirement gate applies here.
     */
    override fun showTaxIdForm() {
        applyOnView { it.showNoAccess() }
        getAnalyticsTracker().trackEvent("crypto_details_profit_loss_tapped")
    }

    override fun showRegulatoryNotice() {
        applyOnView { it.showEmptyState() }
        getAnalyticsTracker().trackEvent("crypto_details_net_cost_gain_tapped")
    }

    /**
     * isFavouriteCurrency is the current state, so true removes the favourite and false adds it.
     */
    override fun setFavouriteCurrency(currencyId: String, isFavouriteCurrency: Boolean) {
        if (isFavouriteCurrency) {
            removeFromFavouriteCurrencies(currencyId)
        } else {
            addToFavouriteCurrencies(currencyId)
        }
    }

    override fun showBalanceState(hasBalance: Boolean, baseWalletCurrency: Currency?) {
        applyOnView { view ->
            view.showBalanceFlag(hasBalance = hasBalance, currency = baseWalletCurrency)
        }
    }

    override fun navigateToDashboard() {
        applyOnView { it.hideBalance() }
    }

    /**
     * A trade resumes only with consent granted and a known starter type, and it goes back through
     * the requirement gate via dispatchStarter.
     */
    override fun navigateToBuySell(
        isConsentGranted: Boolean,
        starterType: StarterType?,
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean,
    ) {
        if (isConsentGranted && starterType != null) {
            dispatchStarter(starterType, baseWalletCurrencyId, baseCurrencyId, quoteCurrencyId, hasBtcBalance)
        }
    }

    /**
     * Maps the button id to a period and writes it into the flow, which reloads the data only
     * while showCurrencyPair's collection is active and the period changed; the tracking event is
     * sent in every case.
     */
    override fun selectChartPeriod(@IdRes chartPeriodId: Int) {
        val selectedChartPeriod = chartPeriodButtonMapper.toChartPeriod(chartPeriodId)
        selectedPeriodFlow.value = selectedChartPeriod
        trackEvent("crypto_details_period_changed", "period", selectedChartPeriod.trackerPeriod)
    }

    /**
     * Null when the base currency has no exchange option; showData then treats it as no
     * maintenance.
     */
    private suspend fun loadCryptoMaintenance(baseCurrencyId: String) =
        cryptoExchangeOptionsRepository.loadCryptoExchangeOption(baseCurrencyId)?.maintenance

    /**
     * Loads every rate quoted in quoteCurrencyId and picks the first whose base matches; null when
     * none does.
     */
    private suspend fun loadExchangeRate(baseCurrencyId: String, quoteCurrencyId: String) =
        cryptoExchangeRateRepository.load(quoteCurrencyId)
            .firstOrNull { it.baseCurrencyId == baseCurrencyId }

    private suspend fun loadCryptoProfit(baseCurrencyId: String) =
        cryptoGainLossRepository.getCryptoProfit(baseCurrencyId)

    private suspend fun loadChartData(
        baseCurrencyId: String,
        quoteCurrencyId: String,
        chartPeriod: ChartPeriod,
    ) = cryptoChartRepository.getRates(baseCurrencyId, quoteCurrencyId, chartPeriod)

    /**
     * Returns the content of the first disclaimer with the given key, or null, which leads
     * showData to call showOffline.
     */
    private suspend fun loadDisclaimerContent(key: RiskWarningType) =
        cryptoDisclaimersRepository.loadCryptoDisclaimers()
            .find { it.key == key }?.content

    private suspend fun loadBaseWalletCurrency() =
        walletAccountRepository.fetchActiveWalletAccount().currency

    /**
     * True only for a strictly positive balance. A missing account, a null balance or 0.00 all
     * give false, because Kotlin's > on BigDecimal uses compareTo.
     */
    private suspend fun loadHasBalance(currency: String) =
        walletAccountRepository.fetchWalletAccountByCurrency(currency)?.balance
            ?.let { it > BigDecimal.ZERO } ?: false

    /**
     * A currency unknown to the repository throws IllegalArgumentException, failing the whole load
     * through runCatching into handleError.
     */
    private suspend fun loadCryptoCurrency(currency: String) =
        requireNotNull(currencyRepository.getCurrencyById(currency)) { "Currency should not be null" }

    private suspend fun loadIsFavouriteCurrency(baseCurrencyId: String) =
        cryptoFavouritesRepository.getFavourites().contains(baseCurrencyId)

    /**
     * Only adding sends an analytics event; removal sends none. On success the star is set
     * directly with the same icon and colour that showData uses, without reloading the snapshot.
     */
    private fun addToFavouriteCurrencies(currencyId: String) {
        trackEvent("crypto_details_add_to_favourites_tapped", "currency", currencyId)
        applyOnView { it.showProgress() }
        launchWithErrorHandling {
            runCatching {
                cryptoFavouritesRepository.addFavourite(currencyId)
            }.onSuccess {
                applyOnView { view ->
                    view.showFavouriteIcon(
                        isFavouriteCurrency = true,
                        iconResId = R.drawable.ic_ui_star_filled,
                        colorResId = ColorResources.favouriteStarActive
                    )
                    view.hideProgress()
                }
            }.onFailure { throwable ->
                handleError(throwable)
            }
        }
    }

    /**
     * Mirror of addToFavouriteCurrencies for removal, with the empty star and inactive colour.
     */
    private fun removeFromFavouriteCurrencies(currencyId: String) {
        applyOnView { it.showProgress() }
        launchWithErrorHandling {
            runCatching {
                cryptoFavouritesRepository.removeFavourite(currencyId)
            }.onSuccess {
                applyOnView { view ->
                    view.showFavouriteIcon(
                        isFavouriteCurrency = false,
                        iconResId = R.drawable.ic_ui_star,
                        colorResId = ColorResources.favouriteStarInactive
                    )
                    view.hideProgress()
                }
            }.onFailure { throwable ->
                handleError(throwable)
            }
        }
    }

    /**
     * One immutable snapshot per period emission. currentPrice is the buy rate and sellRate the
     * sell rate of the same exchange rate, rateScale is that rate's scale, and chartData may be
     * empty, which showData handles on its own branch.
     */
    private data class DataHolder(
        val baseWalletCurrency: Currency,
        val baseCurrency: Currency,
        val quoteCurrency: Currency,
        val hasBalance: Boolean,
        val cryptoMaintenance: CryptoMaintenanceResponse?,
        val cryptoProfit: CryptoProfit,
        val currentPrice: BigDecimal,
        val rateScale: Int,
        val sellRate: BigDecimal,
        val chartPeriod: ChartPeriod,
        val chartData: List<CryptoChartEntry>,
        val hasBtcBalance: Boolean,
        val isFavouriteCurrency: Boolean,
        val cryptoDisclaimerContent: String?
    )

}
