/*
 * Drives a buy or sell exchange form. It loads the currencies, balances, fees and fee text, then
 * keeps one MutableStateFlow of ExchangeData as the form's state. Each input from the view (amount
 * text, field focus, currency choice) writes a copied value into that state. The collected flow
 * then recomputes the opposite amount, the rate text, the limits and the balance text. Rates come
 * from one cancellable ticker job that writes the rate and option into the same state.
 * setUpExchangeDataFlow must seed the state before applyDataHolder and loadProductAndRate run,
 * because writes made while the state is null stay null.
 */
package com.fenretia.wallet.crypto.ui.exchange

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import app.crypto.CryptoFxFeesFormatter
import app.crypto.FlatFeeMapper
import app.crypto.exchange.MeltaRioInfoUiModel
import app.crypto.exchange.BalancesUiModel
import app.crypto.exchange.CryptoExchangeDataHolder
import app.crypto.exchange.CryptoExchangeState
import app.crypto.exchange.ExchangeData
import app.crypto.model.CryptoExchangeOption
import app.crypto.model.CryptoExchangeRate
import app.crypto.model.TradeSide
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoFeesRepository
import app.crypto.repository.ExchangeRepository
import app.crypto.repository.TradeMode
import app.crypto2.FeesUiModel
import app.crypto2.PercentThreshold
import app.deposit3.DepositResult
import app.exchange2.ExchangeStateConverter
import app.exchange2.ExchangeStateMapper
import app.exchange2.TradeBalancesMapper
import app.fxrate.StringIds
import app.money.format.ExchangeRateFormatter
import app.money.format.PercentAmountCalculator
import app.auth3.ModelProvider
import activityresult.CurrencyFormatter
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderType
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.error.CryptoDataException
import com.fenretia.wallet.crypto.domain.interactor.CreateExchangePreviewInteractor
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.crypto.ui.exchange.mapper.MeltaRioDescriptionMapper
import com.fenretia.wallet.crypto.ui.exchange.mapper.ExchangeDataMapper
import com.fenretia.wallet.crypto.ui.exchange.util.ExchangeAmountsHelper
import session.CurrencyRepository
import session.WalletAccountSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Implements ExchangeCalculatorContract for an ExchangeFormView. Every view update goes through
 * applyOnView, and most calculation is handed to the injected helpers and mappers.
 */
class ExchangeCalculatorPresenter(
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val currencyRepository: CurrencyRepository,
    private val exchangeRepository: ExchangeRepository,
    private val exchangePreviewInteractor: CreateExchangePreviewInteractor,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoExchangeOptionHelper: ExchangeRateFormatter,
    private val meltaRioDescriptionMapper: MeltaRioDescriptionMapper,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val cryptoFeesMapper: CryptoFxFeesFormatter,
    private val exchangeAmountsHelper: ExchangeAmountsHelper,
    private val exchangeLimitsMapper: ExchangeStateMapper,
    private val resources: Resources,
    private val feesUiMapper: FlatFeeMapper,
    private val balancesMapper: TradeBalancesMapper,
    private val exchangeStateMapper: ExchangeStateConverter,
    private val bigDecimalFormatter: BigDecimalFormatter,
    private val exchangeDataMapper: ExchangeDataMapper,
    private val cryptoPercentagesHelper: PercentAmountCalculator,
    presenterFacade: ModelProvider,
) : BasePresenter<ExchangeFormView>(presenterFacade),
    ExchangeCalculatorContract {
    /**
     * Holds the current rate-ticker collection. Only loadProductAndRate assigns it, and it cancels
     * the old job first, so at most one ticker writes rates into the state.
     */
    private var job: Job? = null
    /**
     * Stays null until setUpExchangeDataFlow seeds it. Setters use value?.copy, so any call made
     * before seeding changes nothing. StateFlow drops a value equal to the current one, so an
     * unchanged copy does not trigger a recalculation.
     */
    private val exchangeDataState = MutableStateFlow<ExchangeData?>(null)

    /**
     * Holds the picker lists and the selected currency for each side of the form.
     */
    private data class CurrenciesData(
        val fromCurrencies: List<Currency>,
        val fromCurrency: Currency,
        val toCurrencies: List<Currency>,
        val toCurrency: Currency,
    )

    /**
     * Chooses the quote currency whose id matches quoteCurrencyId, or else the last one in the
     * list. On a buy, the quote currencies form the from side and the base currency is the only to
     * currency; a sell reverses this. Example: quotes [A, B, C] with a null id select C, and a buy
     * gives from list [A, B, C] with C selected and to list [base]. An empty quote list makes
     * last() throw NoSuchElementException inside loadInitialData's coroutineScope.
     */
    private fun buildCurrenciesData(
        isBuyOrder: Boolean,
        baseCurrency: Currency,
        quoteCurrencies: List<Currency>,
        quoteCurrencyId: String?,
    ): CurrenciesData {
        val selectedToCurrency =
            quoteCurrencies.find { it.id == quoteCurrencyId }
                ?: quoteCurrencies.last()

        return when (isBuyOrder) {
            true -> {
                CurrenciesData(
                    fromCurrencies = quoteCurrencies,
                    fromCurrency = selectedToCurrency,
                    toCurrencies = listOf(baseCurrency),
                    toCurrency = baseCurrency,
                )
            }

            else -> {
                CurrenciesData(
                    fromCurrencies = listOf(baseCurrency),
                    fromCurrency = baseCurrency,
                    toCurrencies = quoteCurrencies,
                    toCurrency = selectedToCurrency,
                )
            }
        }
    }

    /**
     * Posts a usage event built from the preview mapping with the flag set to true. If the mapper
     * returns null, nothing is launched.
     */
    private fun launchFeesRequest(exchangeData: ExchangeData) {
        val usageEvent = exchangeDataMapper.mapToPreview(exchangeData, true) ?: return
        launchJob { cryptoUsageEventInteractor.postTradeOrderDetailsCta(usageEvent) }
    }

    /**
     * Suspends while it fetches the from balance, then seeds the state and collects it. The catch
     * sits after onEach, so an exception thrown in recalculateExchange ends the flow after
     * handleError. Later state changes are then no longer recalculated.
     */
    private suspend fun setUpExchangeDataFlow(
        dataHolder: CryptoExchangeDataHolder,
        exchangeType: TradeSide,
    ) {
        // The amount strings start empty and the rate and option start null. recalculateExchange
        // therefore does nothing until loadProductAndRate fills in the rate.
        exchangeDataState.value =
            ExchangeData(
                fromCurrency = dataHolder.fromCurrency,
                toCurrency = dataHolder.toCurrency,
                fromBalance = getBalanceForCurrency(dataHolder.fromCurrency),
                fromAmountString = "",
                toAmountString = "",
                exchangeType = exchangeType,
                isFromInputOnFocus = false,
                isToInputOnFocus = false,
                fees = dataHolder.fees,
                balances = dataHolder.balances,
                exchangeRate = null,
                exchangeOption = null,
            )
        val flow =
            exchangeDataState
                .filterNotNull()
                .onEach {
                    recalculateExchange(it)
                }.catch {
                    handleError(it)
                }
        collectFlow(flow)
    }

    /**
     * Runs only when the limits state reports an insufficient balance. A crypto from currency gets
     * a warning text; a fiat one posts the usage event and hides the fee fields and the submit
     * button.
     */
    private fun checkBalanceAndFees(
        exchangeData: ExchangeData,
        isBalanceZero: Boolean,
    ) {
        if (exchangeData.fromCurrency.isCrypto) {
            showBalanceWarning(exchangeData = exchangeData, isBalanceZero = isBalanceZero)
        } else {
            launchFeesRequest(exchangeData = exchangeData)
            applyOnView {
                hideFeeFields()
                hideSubmitButton()
            }
        }
    }

    private suspend fun loadBalances(): BalancesUiModel = exchangeRepository.getTradeBalances().let { balancesMapper.map(it) }

    /**
     * Picks the zero-balance wording or the general wording. Each ticker falls back to the
     * currency name and is passed as a format argument, from first and then to.
     */
    private fun showBalanceWarning(
        exchangeData: ExchangeData,
        isBalanceZero: Boolean,
    ) {
        val warningResId =
            if (isBalanceZero) {
                StringIds.exchangeWarningZeroBalance
            } else {
                StringIds.exchangeWarning
            }
        val fromTicker = exchangeData.fromCurrency.ticker ?: exchangeData.fromCurrency.currencyName
        val toTicker = exchangeData.toCurrency.ticker ?: exchangeData.toCurrency.currencyName
        val warningText = resources.getString(warningResId, fromTicker, toTicker)
        applyOnView {
            showFeeText(warningText)
            hidePreview()
        }
    }

    /**
     * Writes only the field the user is not editing. When the to field has focus, the from field
     * shows the back-calculated amount. Otherwise the to amount is computed from the typed from
     * amount, the rate, the option's fee factor and the fees. A null rate or a null result is
     * shown as an empty string.
     */
    private fun updateAmountDisplays(
        exchangeData: ExchangeData,
        calculatedFromAmount: BigDecimal?,
        exchangeRate: BigDecimal?,
        exchangeOption: CryptoExchangeOption,
    ) {
        if (exchangeData.isToInputOnFocus) {
            val fromAmountString =
                formatAmount(
                    calculatedFromAmount,
                    exchangeData.fromCurrency.decimalPlaces,
                )
            applyOnView {
                setFromAmount(fromAmountString)
            }
        } else {
            val toAmountString =
                exchangeRate?.let { rate ->
                    exchangeAmountsHelper
                        .calculateToAmount(
                            exchangeType = exchangeData.exchangeType,
                            fromAmount = exchangeData.fromAmount,
                            exchangeRate = rate,
                            feeFactor = exchangeOption.feeFactor,
                            quoteCurrency = exchangeData.secondaryCurrency,
                            fees = exchangeData.fees,
                        )
                }.let {
                    formatAmount(it, exchangeData.toCurrency.decimalPlaces)
                }
            applyOnView {
                setToAmount(toAmountString)
            }
        }
    }

    /**
     * A null amount becomes "", which clears the field. minDecimalPlaces 0 adds no padding zeros,
     * while HALF_UP rounding caps the digits at the currency's decimal places.
     */
    private fun formatAmount(
        amount: BigDecimal?,
        decimalPlaces: Int?,
    ): String =
        amount?.let {
            bigDecimalFormatter.format(
                value = it,
                minDecimalPlaces = 0,
                maxDecimalPlaces = decimalPlaces,
                roundingMode = RoundingMode.HALF_UP,
            )
        } ?: ""

    /**
     * minDecimalPlaces and maxDecimalPlaces are equal, so the hint is zero with exactly that many
     * digits. For two decimal places it reads 0.00.
     */
    private fun formatZero(decimalPlaces: Int): String =
        BigDecimal.ZERO.let {
            bigDecimalFormatter.format(value = it, minDecimalPlaces = decimalPlaces, maxDecimalPlaces = decimalPlaces)
        }

    /**
     * Uses the available amount of the wallet account in that currency. A missing account or a
     * null available amount counts as zero.
     */
    private suspend fun getBalanceForCurrency(currency: Currency): BigDecimal {
        val balance =
            walletAccountRepository.fetchWalletAccountByCurrency(currency.id)?.available
                ?: BigDecimal.ZERO
        return balance
    }

    /**
     * Refreshes the from balance after a successful exchange. Writing the copy back makes the flow
     * recompute the limits and the balance text. The copy is based on the state read before the
     * suspending fetch, so a change made during the fetch is replaced.
     */
    private fun updateBalance() {
        launch {
            coroutineScope {
                exchangeDataState.value?.let {
                    exchangeDataState.value = it.copy(fromBalance = getBalanceForCurrency(it.fromCurrency))
                }
            }
        }
    }

    /**
     * A buy paid in fiat shows the trading balance and the segregation info. Every other case
     * shows the from balance with the currency name appended and hides the preview.
     */
    private fun updateBalanceText(exchangeData: ExchangeData) {
        if (exchangeData.isBuy && !exchangeData.fromCurrency.isCrypto) {
            showBalances(exchangeData.balances, exchangeData.fromCurrency)
        } else {
            val balanceText =
                CurrencyFormatter.formatWithPostfix(
                    amount = exchangeData.fromBalance,
                    postfix = exchangeData.fromCurrency.currencyName.orEmpty(),
                    stripTrailingZerosLimit = exchangeData.fromCurrency.decimalPlaces,
                )
            applyOnView {
                showBalance(balanceText)
                setPreviewVisible(false)
            }
        }
    }

    /**
     * The trading balance is cut, not rounded, to the currency's decimals, so 10.129 with two
     * places shows as 10.12. The shown figure can never exceed the real balance. The preview area
     * is visible only when the mapper returns segregation info.
     */
    private fun showBalances(
        balances: BalancesUiModel,
        fromCurrency: Currency,
    ) {
        val balance =
            balances.tradingBalance.amount.setScale(
                fromCurrency.decimalPlaces,
                RoundingMode.DOWN,
            )
        val balanceText = CurrencyFormatter.formatWithPostfix(balance, fromCurrency.currencyName.orEmpty())
        applyOnView { showBalance(balanceText) }

        val segregationInfo =
            meltaRioDescriptionMapper
                .buildSegregationInfo(balances.tradingBalance.currency, balances.ineligibleBalances)
        if (segregationInfo != null) {
            applyOnView {
                showSegregation(segregationInfo)
                setPreviewVisible(true)
            }
        } else {
            applyOnView { setPreviewVisible(false) }
        }
    }

    /**
     * The formatter is given the buy rate for a buy and the other rate for a sell.
     */
    private fun showExchangeRate(
        exchangeData: ExchangeData,
        rate: CryptoExchangeRate,
    ) {
        val formattedRate =
            cryptoExchangeOptionHelper.formatExchangeRate(
                cryptoExchangeRate = rate,
                baseCurrency = exchangeData.primaryCurrency,
                quoteCurrency = exchangeData.secondaryCurrency,
                useBuyRate = exchangeData.isBuy,
            )
        applyOnView { showFormattedRate(formattedRate) }
    }

    /**
     * Derives the limits state from the amount calculated for the current input direction. An
     * insufficient balance leads to checkBalanceAndFees; otherwise resetState shows submit again.
     * Submit is disabled while a limits error is shown, and progress follows isContinueEnabled.
     */
    private fun updateLimits(
        exchangeData: ExchangeData,
        calculatedFromAmount: BigDecimal?,
    ) {
        val state = exchangeLimitsMapper.getState(exchangeData, calculatedFromAmount)

        if (state.isBalanceInsufficient) {
            checkBalanceAndFees(exchangeData, state.isBalanceZero)
        } else {
            resetState()
        }

        applyOnView {
            showLimits(state.limitsText)
            setSubmitEnabled(!state.shouldShowLimitsError)
            setProgressEnabled(state.isContinueEnabled)
        }
    }

    /**
     * The balances section is shown only when fee text exists and the quote currency is known and
     * not crypto.
     */
    private fun updateFeesVisibility(
        quoteCurrency: Currency?,
        cryptoFeesInfo: String?,
    ) {
        cryptoFeesInfo?.let {
            val isVisible = quoteCurrency != null && !quoteCurrency.isCrypto
            applyOnView {
                setBalancesVisible(isVisible)
            }
        } ?: run { applyOnView { setBalancesVisible(false) } }
    }

    /**
     * Returns early until the rate, the rate amount and the option are all set, for example right
     * after a currency change clears them. The from amount is computed backwards from the to
     * amount when the to field has focus; otherwise it is the typed value. The same value feeds
     * both the amount display and the limits check, so the two stay consistent.
     */
    private fun recalculateExchange(exchangeData: ExchangeData) {
        if (exchangeData.exchangeRate == null ||
            exchangeData.rateAmount == null ||
            exchangeData.exchangeOption == null
        ) {
            return
        }

        val fromAmount =
            if (exchangeData.isToInputOnFocus) {
                exchangeAmountsHelper
                    .calculateFromAmount(
                        exchangeType = exchangeData.exchangeType,
                        toAmount = exchangeData.toAmount,
                        exchangeRate = exchangeData.rateAmount,
                        feeFactor = exchangeData.exchangeOption.feeFactor,
                        quoteCurrency = exchangeData.secondaryCurrency,
                        fees = exchangeData.fees,
                    )
            } else {
                exchangeData.fromAmount
            }

        updateAmountDisplays(
            exchangeData,
            fromAmount,
            exchangeData.rateAmount,
            exchangeData.exchangeOption,
        )
        showExchangeRate(exchangeData, exchangeData.exchangeRate)
        updateLimits(exchangeData, fromAmount)
        updateBalanceText(exchangeData)
    }

    /**
     * Fills the view from the loaded or restored holder. It then starts the rate ticker and sets
     * fee visibility. The quote currency is the from currency on a buy and the to currency on a
     * sell, matching the swap in buildCurrenciesData.
     */
    private fun applyDataHolder(
        dataHolder: CryptoExchangeDataHolder,
        isBuyOrder: Boolean,
    ) {
        dataHolder.feesInfo?.let { value -> applyOnView { showFeeInfo(value) } }

        applyOnView {
            hideProgress()
            setToCurrencyOptions(dataHolder.toCurrencies)
            showToCurrencyHint(
                dataHolder.toCurrency,
                formatZero(dataHolder.toCurrency.decimalPlaces),
            )
            setFromCurrencyList(dataHolder.fromCurrencies)
            showFromCurrencyHint(
                dataHolder.fromCurrency,
                formatZero(dataHolder.fromCurrency.decimalPlaces),
            )
            showFees(dataHolder.fees)
            showBalances(dataHolder.balances)
        }
        if (dataHolder.toCurrencies.size > 1) {
            applyOnView { showFeesLoading() }
        } else {
            applyOnView { showLoadingBalances() }
        }
        if (dataHolder.fromCurrencies.size > 1) {
            applyOnView { showNoConnection() }
        } else {
            applyOnView { hideLimits() }
        }

        // Reads exchangeDataState, so this call only works after setUpExchangeDataFlow has seeded
        // it.
        loadProductAndRate()
        updateFeesVisibility(
            quoteCurrency = if (isBuyOrder) dataHolder.fromCurrency else dataHolder.toCurrency,
            cryptoFeesInfo = dataHolder.feesInfo,
        )
    }

    /**
     * Rebuilds the form from a restored holder in the same order as a fresh load. The saved
     * amounts go straight into the view's text fields. The state's amount strings stay empty until
     * setQuoteAmount or setBaseAmount change them.
     */
    private fun handleSavedState(
        dataHolder: CryptoExchangeDataHolder,
        exchangeType: TradeSide,
    ) {
        launch {
            setUpExchangeDataFlow(dataHolder = dataHolder, exchangeType = exchangeType)
            applyDataHolder(dataHolder = dataHolder, isBuyOrder = exchangeType == TradeSide.BUY)
            applyOnView {
                setFromAmount(dataHolder.fromAmount.orEmpty())
                setToAmount(dataHolder.toAmount.orEmpty())
            }
        }
    }

    /**
     * Undoes checkBalanceAndFees once the balance is no longer insufficient.
     */
    private fun resetState() {
        applyOnView {
            showSubmitButton()
            hideFeeFields()
        }
    }

    /**
     * An unknown id throws IllegalStateException, which fails the load that called it.
     */
    private suspend fun loadCurrency(id: String): Currency = currencyRepository.getCurrencyById(id) ?: error("Currency $id not found")

    /**
     * Flat fees are looked up for the active wallet account's currency, not for either currency
     * being exchanged.
     */
    private suspend fun loadFees(): FeesUiModel {
        val account = walletAccountRepository.fetchActiveWalletAccount()
        return cryptoFeesRepository.getFlatFees(account.currency.id).let { feesUiMapper.map(it) }
    }

    /**
     * Requests the FX fees for trading mode and turns them into display text, which may be null.
     */
    private suspend fun loadFxFeesInfo(baseCurrency: String): String? =
        cryptoFeesRepository
            .getCryptoFxFees(baseCurrency = baseCurrency, tradeMode = TradeMode.TRADING)
            .let { cryptoFeesMapper.getFeeText(it) }

    /**
     * Shows progress, then runs five loads concurrently inside coroutineScope. A failure in any of
     * them cancels the rest and is thrown out of the scope before the state is seeded. On success
     * it seeds the state, fills the view and posts an INSTANT order event with the trading
     * balance.
     */
    private fun loadInitialData(
        baseCurrencyId: String,
        quoteCurrencyId: String?,
        isBuyOrder: Boolean,
        exchangeType: TradeSide,
        tradeSessionId: String,
    ) {
        applyOnView { showProgress() }
        launch {
            val dataHolderNew =
                coroutineScope {
                    val baseCurrency = async { loadCurrency(baseCurrencyId) }
                    val quoteCurrencies = async { loadQuoteCurrencies(baseCurrencyId) }
                    val balances = async { loadBalances() }
                    val fees = async { loadFees() }
                    val feesInfo = async { loadFxFeesInfo(baseCurrencyId) }
                    // Waits for the base and quote currencies first. The balances, fees and
                    // fee-text loads keep running in the meantime.
                    val currenciesData =
                        buildCurrenciesData(isBuyOrder, baseCurrency.await(), quoteCurrencies.await(), quoteCurrencyId)
                    CryptoExchangeDataHolder(
                        balances = balances.await(),
                        fees = fees.await(),
                        feesInfo = feesInfo.await(),
                        fromAmount = null,
                        fromCurrencies = currenciesData.fromCurrencies,
                        fromCurrency = currenciesData.fromCurrency,
                        toAmount = null,
                        toCurrencies = currenciesData.toCurrencies,
                        toCurrency = currenciesData.toCurrency,
                    )
                }
            setUpExchangeDataFlow(dataHolderNew, exchangeType)
            applyDataHolder(dataHolderNew, isBuyOrder)

            cryptoUsageEventInteractor.postTradeOrderEvent(
                tradeSessionId = tradeSessionId,
                baseCurrency = baseCurrencyId,
                orderType = if (isBuyOrder) TradeOrderType.BUY else TradeOrderType.SELL,
                orderSubType = "INSTANT",
                balance = dataHolderNew.balances.tradingBalance.amount,
                balanceCurrency = dataHolderNew.balances.tradingBalance.currency,
            )
        }
    }

    /**
     * Uses the currencies from the current state to pick the option and rate stream. Ticker errors
     * are swallowed by the empty catch, which just ends the stream. Each tick copies the latest
     * state rather than the snapshot, so amounts typed meanwhile are kept and the flow recomputes
     * with the new rate.
     */
    private fun loadProductAndRate() {
        val exchangeData = exchangeDataState.value ?: return

        job?.cancel()
        job =
            launchJob {
                // a failed option lookup leaves the rate unset
                runCatching {
                    cryptoExchangeOptionsRepository
                        .findByBaseAndQuoteCurrencyId(exchangeData.primaryCurrency.id, exchangeData.secondaryCurrency.id)
                }.onSuccess { exchangeOption ->
                    cryptoExchangeRateRepository
                        .loadRateTicker(exchangeData.primaryCurrency.id, exchangeData.secondaryCurrency.id)
                        .catch { }
                        .collect { rate ->
                            exchangeDataState.value =
                                exchangeDataState.value?.copy(exchangeRate = rate, exchangeOption = exchangeOption)
                        }
                }
            }
    }

    /**
     * Keeps the products whose base id matches and looks up each quote currency, dropping ids that
     * are not found. The list is sorted by name, so buildCurrenciesData's fallback to last() picks
     * the alphabetically last currency.
     */
    private suspend fun loadQuoteCurrencies(baseCurrencyId: String): List<Currency> =
        cryptoExchangeOptionsRepository
            .loadCryptoProducts()
            .filter { it.baseCurrencyId == baseCurrencyId }
            .mapNotNull {
                currencyRepository.getCurrencyById(it.quoteCurrencyId)
            }.sortedBy { it.currencyName }

    /**
     * A saved state that maps to a holder is restored; otherwise everything is loaded fresh. The
     * title is set at once either way, because both paths finish inside coroutines.
     */
    override fun setupExchange(
        baseCurrencyId: String,
        quoteCurrencyId: String?,
        exchangeType: TradeSide,
        tradeSessionId: String,
        savedState: CryptoExchangeState?,
    ) {
        val isBuyOrder = exchangeType == TradeSide.BUY
        exchangeStateMapper.toStateModel(savedState)?.let {
            handleSavedState(it, exchangeType)
        } ?: loadInitialData(
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
            isBuyOrder = isBuyOrder,
            exchangeType = exchangeType,
            tradeSessionId = tradeSessionId,
        )

        applyOnView {
            setTitleRes(
                if (isBuyOrder) {
                    StringIds.buyTitle
                } else {
                    StringIds.sellTitle
                },
            )
        }
    }

    /**
     * Acts only once a rate amount is known. It tracks the rate event and passes both currencies,
     * the rate and the side to the view.
     */
    override fun resetForm() {
        exchangeDataState.value?.let { data ->
            if (data.rateAmount != null) {
                analyticsTracker().trackEvent("fx_chart_opened_from_rate")
                applyOnView {
                    showExchangeRate(
                        data.primaryCurrency,
                        data.secondaryCurrency,
                        data.rateAmount,
                        data.isBuy,
                    )
                }
            }
        }
    }

    override fun showToCurrencies(toCurrencies: List<Currency>?) {
        toCurrencies?.let { value ->
            applyOnView { setToCurrencyList(value) }
        }
    }

    /**
     * A null model leaves the view unchanged.
     */
    override fun showMeltaRio(meltaRioInfo: MeltaRioInfoUiModel?) {
        meltaRioInfo?.let { info ->
            applyOnView {
                showBoldMessage(info.description, info.boldParts)
            }
        }
    }

    /**
     * Failure shows the no-connection state. Success shows the amount, hides the keyboard and
     * reloads the balance. Cancelled and pending change nothing.
     */
    override fun showExchangeResult(result: DepositResult) {
        when (result) {
            is DepositResult.Failure -> applyOnView { showNoConnection() }
            is DepositResult.Success -> {
                applyOnView {
                    setAmountText(result.amount)
                    hideKeyboard()
                }
                updateBalance()
            }

            DepositResult.Cancelled, DepositResult.Pending -> Unit
        }
    }

    /**
     * The screen-displayed event is tracked only for views that are LifecycleOwners, since the
     * view itself is passed to trackScreenDisplayed.
     */
    override fun attachView(view: ExchangeFormView) {
        super.attachView(view)
        if (view is LifecycleOwner) {
            analyticsTracker().trackScreenDisplayed("fx_initial_screen_displayed", view)
        }
    }

    /**
     * Marks whether the from field has focus. Unlike the to-field flag, recalculateExchange does
     * not read this flag to choose a direction.
     */
    override fun setAmountFocus(hasFocus: Boolean) {
        exchangeDataState.value =
            exchangeDataState.value?.copy(
                isFromInputOnFocus = hasFocus,
            )
    }

    /**
     * Posts the completed event only when the enabled state goes from false to true. The return
     * inside let leaves the whole method when the mapper gives null.
     */
    override fun setCurrencyEnabled(
        isOldStateEnabled: Boolean,
        isEnabled: Boolean,
    ) {
        exchangeDataState.value?.let { exchangeData ->
            if (!isOldStateEnabled && isEnabled) {
                val usageEvent = exchangeDataMapper.mapToPreview(exchangeData, false) ?: return
                launchJob { cryptoUsageEventInteractor.postTradeExchangeOrderDetailsCompletedEvent(usageEvent) }
            }
        }
    }

    /**
     * Needs both the state and a loaded option. The balance is first reduced by fees, then the
     * chosen percentage is taken, then the result is formatted rounding DOWN. Example: an adjusted
     * balance whose percentage comes to 0.283945, with four decimals, shows 0.2839, never more
     * than is available.
     */
    override fun setPercentButtonType(percentButtonType: PercentThreshold) {
        val exchangeData = exchangeDataState.value ?: return
        exchangeData.exchangeOption ?: return
        val availableAmount =
            exchangeAmountsHelper.adjustBalanceForFees(
                exchangeData.exchangeType,
                exchangeData.exchangeOption.feeFactor,
                exchangeData.secondaryCurrency,
                exchangeData.fromBalance,
                exchangeData.balances,
                exchangeData.fees,
            )
        val percentBalance =
            cryptoPercentagesHelper.calculatePercentOfAmount(availableAmount, percentButtonType)
        val displayAmount =
            bigDecimalFormatter.format(
                value = percentBalance,
                minDecimalPlaces = 0,
                maxDecimalPlaces = exchangeData.fromCurrency.decimalPlaces,
                roundingMode = RoundingMode.DOWN,
            )

        applyOnView { setAvailableBalance(displayAmount) }
    }

    /**
     * Stores the to-field text and disables progress until the recalculated limits enable it
     * again. Text equal to what is already stored is ignored, so writing the same value back
     * causes no recalculation.
     */
    override fun setBaseAmount(value: String) {
        if (value != exchangeDataState.value?.toAmountString) {
            applyOnView { setProgressEnabled(false) }
            exchangeDataState.value =
                exchangeDataState.value?.copy(toAmountString = value)
        }
    }

    /**
     * Same as setBaseAmount, but for the from-field text.
     */
    override fun setQuoteAmount(value: String) {
        if (value != exchangeDataState.value?.fromAmountString) {
            applyOnView { setProgressEnabled(false) }
            exchangeDataState.value =
                exchangeDataState.value?.copy(fromAmountString = value)
        }
    }

    /**
     * This flag decides the direction of calculation: while true, the from amount is derived from
     * the to amount.
     */
    override fun setQuoteFocus(hasFocus: Boolean) {
        exchangeDataState.value =
            exchangeDataState.value?.copy(
                isToInputOnFocus = hasFocus,
            )
    }

    /**
     * Runs only when the rate and both amounts are present. A preview below the minimum amount
     * just hides the progress and the preview; every other failure goes to handleError.
     */
    override fun showLoading() {
        exchangeDataState.value?.let { data ->
            if (data.rateAmount != null && data.fromAmount != null && data.toAmount != null) {
                applyOnView { showProgress() }
                launchJob {
                    runCatching {
                        exchangePreviewInteractor.createExchangePreview(
                            data.exchangeType,
                            data.fromCurrency,
                            data.fromAmount,
                            data.toCurrency,
                            data.toAmount,
                            data.rateAmount,
                        )
                    }.onSuccess { response ->
                        applyOnView {
                            hideProgress()
                            showPreview(response)
                        }
                    }.onFailure { error ->
                        if (error == CryptoDataException.ExchangeFundsBelowMinimum) {
                            applyOnView {
                                hideProgress()
                                hidePreview()
                            }
                        } else {
                            handleError(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks the add-money tap and shows the empty-balance view.
     */
    override fun hideLoading() {
        cryptoUsageEventInteractor.trackAddMoneyTapped()
        applyOnView { showEmptyBalances() }
    }

    /**
     * Ignores a null currency or the current one. Clearing the rate and option pauses
     * recalculation until the new ticker emits. The fee visibility is then read from the updated
     * state's secondary currency.
     */
    override fun showCurrencyFees(
        currency: Currency?,
        feesInfo: String?,
    ) {
        if (currency != null && currency != exchangeDataState.value?.toCurrency) {
            applyOnView {
                hideKeyboard()
                showToCurrencyHint(currency, formatZero(currency.decimalPlaces))
            }
            exchangeDataState.value =
                exchangeDataState.value?.copy(
                    toCurrency = currency,
                    exchangeRate = null,
                    exchangeOption = null,
                )
            loadProductAndRate()
            updateFeesVisibility(
                quoteCurrency = exchangeDataState.value?.secondaryCurrency,
                cryptoFeesInfo = feesInfo,
            )
        }
    }

    override fun clearFees() {
        applyOnView {
            hideFeeFields()
        }
    }

    /**
     * Tracks the same event name as attachView on every start, so returning to the screen records
     * it again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        analyticsTracker().trackEvent("fx_initial_screen_displayed")
    }

    override fun showFeesText(feesInfo: String?) {
        feesInfo?.let { value -> applyOnView { showFeesDescription(value) } }
    }

    /**
     * Runs in a coroutine because the new balance is fetched while the copy is built. The copy
     * starts from the state read before that fetch. Clearing the rate and option, then reloading
     * them, follows the same pattern as showCurrencyFees.
     */
    override fun updateFeeCurrency(
        currency: Currency?,
        feesInfo: String?,
    ) {
        if (currency != null && currency != exchangeDataState.value?.fromCurrency) {
            launch {
                applyOnView {
                    hideKeyboard()
                    showFromCurrencyHint(currency, formatZero(currency.decimalPlaces))
                }
                exchangeDataState.value =
                    exchangeDataState.value
                        ?.copy(
                            fromCurrency = currency,
                            fromBalance = getBalanceForCurrency(currency),
                            exchangeRate = null,
                            exchangeOption = null,
                        )
                loadProductAndRate()
                updateFeesVisibility(
                    quoteCurrency = exchangeDataState.value?.secondaryCurrency,
                    cryptoFeesInfo = feesInfo,
                )
            }
        }
    }

    override fun showFromCurrencies(fromCurrencies: List<Currency>?) {
        fromCurrencies?.let { value ->
            applyOnView { setFromCurrencies(value) }
        }
    }
}
