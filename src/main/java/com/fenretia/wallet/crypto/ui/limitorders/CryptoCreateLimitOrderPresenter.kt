/*
 * Runs a limit order form for one coin traded against a quote currency. initLaunchCoroutine loads
 * the wallet account, currencies, exchange options, balances and fees, then hands them to
 * callOnInitSuccess. callOnInitSuccess writes the first LimitOrderState into limitOrderStateFlow
 * and starts two jobs. followRate's ticker writes the pair's rate and option into that state, and
 * setUpStateFlowUpdates passes each state change to callOnStateChanged, which fills the other
 * amount, checks limits and shows fee and total. View callbacks only edit the state flow; the
 * preview, showPercentSelection and showTradeSession do nothing until the first rate has arrived,
 * and showTradeSession works the amounts out again before sending the trigger request.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import app.crypto.model.CryptoExchangeOption
import app.crypto.model.CryptoExchangeRate
import app.crypto.model.TradeSide
import app.auth3.ModelProvider as PresenterFacade
import app.crypto.CryptoFxFeesFormatter
import app.crypto.FlatFeeMapper
import app.crypto.exchange.BalancesUiModel
import app.crypto.exchange.MeltaRioInfoUiModel
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoFeesRepository
import app.crypto.repository.ExchangeRepository
import app.crypto.repository.TradeMode
import app.crypto2.FeesUiModel
import app.crypto2.PercentThreshold
import app.exchange2.TradeBalancesMapper
import com.solvibex.skrillpayments.R
import app.model4.Position
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoCreateTriggerRequest
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.crypto.ui.exchange.mapper.MeltaRioDescriptionMapper
import com.fenretia.wallet.crypto.ui.exchange.util.ExchangeAmountsHelper
import com.fenretia.wallet.crypto.ui.limitorders.util.LimitOrderLimitsHelper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import session.CurrencyRepository
import session.WalletAccountSource
import wallet.model.WalletAccount
import limitorder.CurrencyWithPrecision
import limitorder.LimitOrderState

/**
 * Runs the first load inside one coroutineScope. The wallet account, currency list, exchange
 * options and balances start at once, and the currency pair is awaited first because its loader is
 * handed the options and currencies deferreds. A failure in any async block cancels the others and
 * is rethrown to the caller, so callOnInitSuccess runs only when every load has succeeded.
 */
private suspend fun initLaunchCoroutine(side: TradeSide, cryptoCreateLimitOrderPresenter: CryptoCreateLimitOrderPresenter, fiatCurrencyId: String) = coroutineScope {
            val wallet = async {
                WalletAccountLoader(cryptoCreateLimitOrderPresenter)()
            }
            val currencies = async {
                CryptoCurrenciesLoader(cryptoCreateLimitOrderPresenter)()
            }
            val exchangeOptions = async {
                ExchangeOptionsLoader(cryptoCreateLimitOrderPresenter)()
            }
            val balances = async {
                BalancesLoader(cryptoCreateLimitOrderPresenter)()
            }
            val currenciesData = async {
                CurrenciesDataLoader(
                    cryptoCreateLimitOrderPresenter,
                    exchangeOptions,
                    currencies,
                    fiatCurrencyId,
                    side
                )()
            }.await()

            // mainCurrency is the pair's buy side on BUY and its sell side on SELL, or null when
            // no pair came back; the fx fee text is loaded for it.
            val mainCurrency = if (side == TradeSide.BUY) {
        currenciesData?.buyCurrency
    } else {
        currenciesData?.sellCurrency
    }
            // The wallet account is needed before the fee lookup starts
            val walletAccount = wallet.await() ?: error("No active wallet account")
            // The fx fee text is loaded concurrently with the flat fee call below, and both finish
            // before the view is filled.
            val fxFeesInfo = async {
                FxFeesInfoLoader(cryptoCreateLimitOrderPresenter, mainCurrency)()
            }

            // Flat fees are fetched for the wallet account's currency, not for the traded coin.
            val fxFees = cryptoCreateLimitOrderPresenter.callLoadFees(walletAccount.currency.id)

            cryptoCreateLimitOrderPresenter.callOnInitSuccess(
        CryptoCreateLimitOrderPresenter.InitSuccessData(
            side,
            walletAccount,
            fxFees,
            fxFeesInfo.await(),
            exchangeOptions.await(),
            fiatCurrencyId,
            currencies.await(),
            balances.await(),
            currenciesData
        )
    )
        }
private val baseCurrencyIdProperty = CryptoExchangeOption::baseCurrencyId
/**
 * Collects the pair's rate ticker until the job started in followRate is cancelled. Each rate
 * rewrites the flow's current state, keeping its typed text and focus, but rebuilds both
 * currencies from the state passed in. Only the coin gets the option's precision: it is the from
 * side on SELL and the to side on BUY, so the other side's precision is null. A null flow value
 * stays null.
 */
private suspend fun loadProductAndRateCollect(
    presenter: CryptoCreateLimitOrderPresenter,
    rates: Flow<CryptoExchangeRate>,
    state: LimitOrderState,
    exchangeOption: CryptoExchangeOption
) {
    // Errors from the rates flow are passed to the presenter's error handler, and collection
    // ends.
    rates
        .catch { presenter.callOnError(it) }
        .collect { rate ->
            // The precision of the exchange option applies to the currency on the traded side
            presenter.limitOrderStateFlow.update { current ->
                current?.copy(
                    fromCurrency = CurrencyWithPrecision(
                        state.fromCurrency.currency,
                        if (state.exchangeType == TradeSide.SELL) exchangeOption.precision else null
                    ),
                    toCurrency = CurrencyWithPrecision(
                        state.toCurrency.currency,
                        if (state.exchangeType == TradeSide.BUY) exchangeOption.precision else null
                    ),
                    exchangeRate = rate,
                    exchangeOption = exchangeOption
                )
            }
        }
}
private fun FlowCollector<CryptoExchangeRate>.flowCatchHandler(
    it: Throwable
) {
    // do nothing
}
/**
 * Turns each state into a call to callOnStateChanged after a 200 ms delay. Because map runs in the
 * collector and a StateFlow keeps only its latest value, states written during a delay are merged,
 * so fast typing leads to fewer recalculations, always ending with the newest state. Once an error
 * is handed to callOnError the flow completes, and no more states are processed until
 * callOnInitSuccess starts a new collector.
 */
private fun setUpStateFlowUpdates(
    presenter: CryptoCreateLimitOrderPresenter,
    states: Flow<LimitOrderState>
): Flow<Unit> =
    states
        .map { state ->
            delay(200L)
            presenter.callOnStateChanged(state)
        }
        .catch { presenter.callOnError(it) }

/**
 * The limit order form: loads the coin, the quote currency, balances and fees, follows the coin's rate, checks the
 * amounts against [LimitOrderLimitsHelper] as they are typed, shows the fee and total, and creates the order as a TRADE
 * trigger (action BUY or SELL) at the entered price.
 */
class CryptoCreateLimitOrderPresenter(
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepository: CurrencyRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val exchangeRepository: ExchangeRepository,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val cryptoFeesMapper: CryptoFxFeesFormatter,
    private val feesUiMapper: FlatFeeMapper,
    private val balancesMapper: TradeBalancesMapper,
    private val cryptoTriggersRepository: CryptoTriggersRepository,
    private val exchangeAmountsHelper: ExchangeAmountsHelper,
    private val limitsHelper: LimitOrderLimitsHelper,
    private val bigDecimalFormatter: BigDecimalFormatter,
    private val meltaRioDescriptionMapper: MeltaRioDescriptionMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<LimitOrderFormView>(presenterFacade), CryptoCreateLimitOrderContract {

    /** The coin (the bought side on BUY, the sold side on SELL) and the currency it is priced in. */
    data class CurrenciesData(
        val buyCurrency: CurrencyWithPrecision,
        val sellCurrency: CurrencyWithPrecision
    )

    /**
     * Everything initLaunchCoroutine gathers for callOnInitSuccess; fxFeesInfo may be an empty
     * string, and a null currenciesData makes callOnInitSuccess reset the form instead of filling
     * it.
     */
    data class InitSuccessData(
        val side: TradeSide,
        val walletAccount: WalletAccount,
        val fees: FeesUiModel,
        val fxFeesInfo: String,
        val exchangeOptions: List<CryptoExchangeOption>,
        val currencyId: String,
        val currencies: List<Currency>,
        val balances: BalancesUiModel,
        val currenciesData: CurrenciesData?
    )

    /** The form's state; null until the first load has finished. */
    val limitOrderStateFlow = MutableStateFlow<LimitOrderState?>(null)

    /**
     * Collector of the current pair's rate ticker; followRate cancels it before starting another,
     * so only one pair writes rates into the state.
     */
    private var rateJob: Job? = null
    /**
     * Collector that feeds state changes to callOnStateChanged; it is cancelled before each
     * restart in callOnInitSuccess, so a second init does not leave two collectors running.
     */
    private var stateJob: Job? = null
    /** What the presenter last wrote into the amount fields, so their text listeners do not count it as typing. */
    private var shownFromAmount = ""
    /**
     * The to field's counterpart: onPriceFocusChanged skips a value equal to this while the field
     * has no focus.
     */
    private var shownToAmount = ""

    fun getCurrencyRepository(): CurrencyRepository = currencyRepository

    fun getExchangeOptionsRepository(): CryptoExchangeOptionsRepository = cryptoExchangeOptionsRepository

    fun getWalletAccountRepository(): WalletAccountSource = walletAccountRepository

    /**
     * On BUY, callOnInitSuccess takes the from balance from this model's tradingBalance.
     */
    suspend fun callLoadBalances(): BalancesUiModel = balancesMapper.map(exchangeRepository.getTradeBalances())

    suspend fun callLoadFees(currencyId: String): FeesUiModel = feesUiMapper.map(cryptoFeesRepository.getFlatFees(currencyId))

    /**
     * A null currency id gives an empty text without a repository call, and a null text from the
     * formatter also becomes empty.
     */
    suspend fun callLoadFxFees(currencyId: String?): String {
        currencyId ?: return ""
        return cryptoFeesMapper.getFeeText(cryptoFeesRepository.getCryptoFxFees(baseCurrency = currencyId, tradeMode = TradeMode.TRADING)) ?: ""
    }

    /**
     * The coin [currencyId] and the quote currency it trades in: the active wallet account's currency when the coin
     * trades in it, else the coin's first product. Null when the coin is not traded.
     */
    suspend fun callLoadCurrencies(
        exchangeOptions: List<CryptoExchangeOption>,
        currencies: List<Currency>,
        currencyId: String,
        tradeSide: TradeSide
    ): CurrenciesData? {
        // The coin must be in the given list, otherwise there is no pair.
        val coin = currencies.firstOrNull { it.id == currencyId } ?: return null
        val options = exchangeOptions.filter { it.baseCurrencyId == coin.id }
        val walletCurrencyId = walletAccountRepository.fetchActiveWalletAccount().currency.id
        // Example: for coin BTC with options BTC/USD then BTC/EUR, a EUR wallet account gets
        // BTC/EUR and a GBP one gets BTC/USD as the first. No option for the coin gives null.
        val option = options.firstOrNull { it.quoteCurrencyId == walletCurrencyId } ?: options.firstOrNull() ?: return null
        // A quote id the currency repository cannot resolve also gives null.
        val quote = currencyRepository.getCurrencyById(option.quoteCurrencyId) ?: return null
        // Only the coin carries the option's precision; the quote keeps CurrencyWithPrecision's
        // default.
        val coinWithPrecision = CurrencyWithPrecision(coin, option.precision)
        val quoteWithPrecision = CurrencyWithPrecision(quote)
        // The from field always shows sellCurrency, so on BUY the quote is paid and the coin
        // received, and on SELL the coin is paid.
        return if (tradeSide == TradeSide.BUY) {
            CurrenciesData(buyCurrency = coinWithPrecision, sellCurrency = quoteWithPrecision)
        } else {
            CurrenciesData(buyCurrency = quoteWithPrecision, sellCurrency = coinWithPrecision)
        }
    }

    /** Fills the form and starts following the pair's rate and the state's changes. */
    suspend fun callOnInitSuccess(data: InitSuccessData) {
        val currencies = data.currenciesData
        // Without a pair the form is only reset: no state is written, no rate is followed and no
        // collector is started, so the flow keeps its previous value.
        if (currencies == null) {
            applyOnView {
                hideProgress()
                resetForm()
            }
            return
        }
        // from is the side that is paid, to the side that is received.
        val from = currencies.sellCurrency
        val to = currencies.buyCurrency
        // On BUY the quote currency's trading balance pays; on SELL the coin's own balance is sold
        val fromBalance = if (data.side == TradeSide.BUY) data.balances.tradingBalance.amount else walletAccountRepository.fetchWalletAccountByCurrency(from.currency.id)?.available ?: BigDecimal.ZERO
        // Typed texts start empty, and exchangeRate and exchangeOption stay null until the first
        // ticker value, so callOnStateChanged and showPercentSelection do nothing before then.
        // When no wallet account exists for the sold currency, the balance is zero.
        val state = LimitOrderState(
            fromCurrency = from, toCurrency = to, fromBalance = fromBalance, fromAmountString = "", toAmountString = "",
            rateString = "", exchangeType = data.side, isToInputLastFocused = false, fees = data.fees,
            balances = data.balances, exchangeRate = null, exchangeOption = null
        )
        // Written before followRate runs below, so its ticker finds a non-null state to copy.
        limitOrderStateFlow.value = state
        // The coin is the received side on BUY and the paid side on SELL; the quote is the other
        // one.
        val coin = if (data.side == TradeSide.BUY) to else from
        val quote = if (data.side == TradeSide.BUY) from else to
        applyOnView {
            hideProgress()
            showInitialState()
            showExchangeOptions(data.exchangeOptions)
            setFeesInfo(data.fxFeesInfo)
            showFromCurrencyHint(from, zeroHint(from.precisionOrDefault))
            showToCurrencyHint(to, zeroHint(to.precisionOrDefault))
            showSelectedInCurrency(quote.currency)
            // The balance is passed with the from currency's precision as both digit limits and
            // with RoundingMode.DOWN.
            setAmount(bigDecimalFormatter.format(fromBalance, from.precisionOrDefault, from.precisionOrDefault, RoundingMode.DOWN))
            hideLimits()
        }
        // the pickers: the coins traded in the quote currency, and the currencies the coin trades in
        val coins = data.currencies.filter { c -> data.exchangeOptions.any { it.baseCurrencyId == c.id && it.quoteCurrencyId == quote.currency.id } }
        // Quote ids the currency repository cannot resolve are dropped.
        val quotes = data.exchangeOptions.filter { it.baseCurrencyId == coin.currency.id }.mapNotNull { currencyRepository.getCurrencyById(it.quoteCurrencyId) }
        // On BUY the from picker offers the coin's quote currencies and the to picker the coins of
        // the current quote; on SELL the two lists swap.
        val fromChoices = if (data.side == TradeSide.BUY) quotes else coins
        val toChoices = if (data.side == TradeSide.BUY) coins else quotes
        applyOnView {
            showFromCurrencies(fromChoices)
            // Each picker's size chooses between two view calls: one for more than one choice, one
            // for a single choice or none.
            if (fromChoices.size > 1) hideError() else showFormError()
            showToCurrencies(toChoices)
            if (toChoices.size > 1) showSubmitButton() else showError()
        }
        // a buy paid from the trading balance: the info menu explains the funds it leaves out
        val meltaRio = if (data.side == TradeSide.BUY) {
            meltaRioDescriptionMapper.buildSegregationInfo(data.balances.tradingBalance.currency, data.balances.ineligibleBalances)
        } else null
        applyOnView {
            meltaRio?.let { showBalanceInfo(it) }
            // The total row is visible only when a balance info text was built, so on SELL it is
            // always hidden here.
            setTotalVisible(meltaRio != null)
        }
        followRate(state, data.exchangeOptions)
        stateJob?.cancel()
        // Only non-null states reach callOnStateChanged, and the collector runs until cancelled or
        // until an error ends the flow.
        stateJob = launchCoroutine { setUpStateFlowUpdates(this@CryptoCreateLimitOrderPresenter, limitOrderStateFlow.filterNotNull()).collect() }
    }

    /**
     * The preview: the other amount worked out from the typed one at the entered price, both checked against the
     * limits; when they pass, the fee and total are shown and the order can be placed.
     */
    fun callOnStateChanged(state: LimitOrderState) {
        // Nothing is shown until the ticker has written a rate, so a pair with no matching option
        // never gets a preview.
        val rate = state.exchangeRate ?: return
        val price = state.rateDecimal
        // The market price for the side is shown in the rate's own scale, apart from the typed
        // price.
        applyOnView { showRate(bigDecimalFormatter.format(currentPrice(state, rate), rate.rateScale, rate.rateScale), rate.rateScale, zeroHint(rate.rateScale)) }
        val amounts = amounts(state)
        val fromAmount = amounts?.first
        val toAmount = amounts?.second
        // the field that was not typed in shows the worked-out amount
        if (state.isToInputLastFocused) {
            shownFromAmount = fromAmount?.stripTrailingZeros()?.toPlainString() ?: ""
            applyOnView { setFromAmountText(shownFromAmount) }
        } else {
            shownToAmount = toAmount?.stripTrailingZeros()?.toPlainString() ?: ""
            applyOnView { setToAmount(shownToAmount) }
        }
        // Without worked-out amounts, such as when no valid price is set, the limits are checked
        // on the typed decimals instead.
        val limits = limitsHelper.validate(state, fromAmount ?: state.fromAmountDecimal, toAmount ?: state.toAmountDecimal)
        applyOnView {
            showLimitsError(limits.fromLimits)
            showLimits(limits.toLimits)
            showAmountError(limits.showFromLimitsError)
            setRateError(limits.showToLimitsError)
        }
        // A preview needs a positive price, both amounts and passing limits; otherwise fee and
        // total are hidden.
        if (price == null || price.signum() <= 0 || fromAmount == null || toAmount == null || !limits.isContinueEnabled) {
            applyOnView {
                hideLimits()
                hideFeeAndTotal()
            }
            return
        }
        // The fee is charged on the quote amount, which is from on BUY and to on SELL. Buying with
        // 100 USD at a fee factor of 0.01 gives fee 1 and total 101; selling for 100 USD gives fee
        // 1 and total 99. Without an exchange option the fee is zero.
        val quoteAmount = if (state.exchangeType == TradeSide.BUY) fromAmount else toAmount
        val fee = quoteAmount.multiply(state.exchangeOption?.feeFactor ?: BigDecimal.ZERO)
        val total = if (state.exchangeType == TradeSide.BUY) quoteAmount + fee else quoteAmount - fee
        applyOnView { showFeeTotal(fee, total) }
    }

    fun callOnError(throwable: Throwable) = onError(throwable)

    /**
     * A null selected currency falls back to "BTC"; the progress shown here is hidden by
     * callOnInitSuccess.
     */
    override fun openTradeScreen(selectedCurrencyId: String?, exchangeType: TradeSide, tradeSessionId: String) {
        applyOnView { showProgress() }
        launchWithErrorHandling { initLaunchCoroutine(exchangeType, this@CryptoCreateLimitOrderPresenter, selectedCurrencyId ?: "BTC") }
    }

    /**
     * Amount and fee are formatted with the quote currency's precision and RoundingMode.UP, each
     * followed by the currency id; before the first state exists nothing is shown.
     */
    override fun showOrderTotals(isOldStateEnabled: Boolean, amount: BigDecimal, feeAmount: BigDecimal) {
        val state = limitOrderStateFlow.value ?: return
        val quote = if (state.exchangeType == TradeSide.BUY) state.fromCurrency else state.toCurrency
        val places = quote.precisionOrDefault
        applyOnView {
            showFeeAndTotal(
                R.string.total,
                "${bigDecimalFormatter.format(amount, places, places, RoundingMode.UP)} ${quote.currency.id}",
                "${bigDecimalFormatter.format(feeAmount, places, places, RoundingMode.UP)} ${quote.currency.id}"
            )
        }
    }

    /** Places the order: a TRADE trigger (action BUY or SELL) for the coin's amount at the entered price. */
    override fun showTradeSession(tradeSessionId: String) {
        // Every early return below leaves the form as it is, with no progress and no error.
        val state = limitOrderStateFlow.value ?: return
        val rate = state.exchangeRate ?: return
        val price = state.rateDecimal ?: return
        // The amounts and limits are worked out again from the current state, since the preview
        // can lag it by the 200 ms delay.
        val amounts = amounts(state) ?: return
        if (!limitsHelper.validate(state, amounts.first, amounts.second).isContinueEnabled) return
        val buy = state.exchangeType == TradeSide.BUY
        val coin = if (buy) state.toCurrency else state.fromCurrency
        val quote = if (buy) state.fromCurrency else state.toCurrency
        // cryptoAmount is always the coin's amount: the received to amount on BUY and the sold
        // from amount on SELL. sign compares the entered price with the current one, so a BUY at
        // 28000 while the buy price is 30000 gets BELOW. The balance is blocked when the order is
        // placed.
        val request = CryptoCreateTriggerRequest(
            baseCurrency = coin.currency.id,
            quoteCurrency = quote.currency.id,
            // the order waits for the price to reach the entered one from where it is now
            sign = if (price > currentPrice(state, rate)) Position.ABOVE else Position.BELOW,
            rate = price,
            cryptoAmount = if (buy) amounts.second else amounts.first,
            blockBalance = true
        )
        applyOnView { showProgress() }
        // The progress, submitting state and cleared amounts are applied only after createTrigger
        // returns.
        launchWithErrorHandling {
            // a limit order is a TRADE trigger whose action is the side: BUY or SELL
            cryptoTriggersRepository.createTrigger(request, state.exchangeType.name, tradeSessionId)
            applyOnView {
                hideProgress()
                showSubmitting()
                clearAmounts()
            }
        }
    }

    /**
     * Only the state changes here; the preview follows through the state collector.
     */
    override fun showPrice(value: String) {
        limitOrderStateFlow.update { it?.copy(rateString = value) }
    }

    /**
     * A value equal to what callOnStateChanged last wrote, reported while the field has no focus,
     * is that echo and is skipped. Any other value counts as typing, and the from amount becomes
     * the one that drives the other.
     */
    override fun onAmountFocusChanged(value: String, hasFocus: Boolean) {
        if (value == shownFromAmount && !hasFocus) return
        shownFromAmount = value
        limitOrderStateFlow.update { it?.copy(fromAmountString = value, isToInputLastFocused = false) }
    }

    /**
     * The same rule for the to field: its text goes into toAmountString and makes the to amount
     * drive the from amount.
     */
    override fun onPriceFocusChanged(value: String, hasFocus: Boolean) {
        if (value == shownToAmount && !hasFocus) return
        shownToAmount = value
        limitOrderStateFlow.update { it?.copy(toAmountString = value, isToInputLastFocused = true) }
    }

    /**
     * Gaining focus makes the from amount drive; losing it changes nothing.
     */
    override fun onFeeFocusChanged(hasFocus: Boolean) {
        if (hasFocus) limitOrderStateFlow.update { it?.copy(isToInputLastFocused = false) }
    }

    /**
     * Gaining focus makes the to amount drive; losing it changes nothing.
     */
    override fun onRateFocusChanged(hasFocus: Boolean) {
        if (hasFocus) limitOrderStateFlow.update { it?.copy(isToInputLastFocused = true) }
    }

    /**
     * Needs a loaded exchange option, so it does nothing before the first rate arrives.
     */
    override fun showPercentSelection(percentType: PercentThreshold) {
        val state = limitOrderStateFlow.value ?: return
        val option = state.exchangeOption ?: return
        val available = exchangeAmountsHelper.adjustBalanceForFees(
            state.exchangeType, option.feeFactor, state.sellCurrency.currency, state.fromBalance, state.balances, state.fees
        )
        val percent = when (percentType) {
            PercentThreshold.PERCENT_25 -> BigDecimal("0.25")
            PercentThreshold.PERCENT_50 -> BigDecimal("0.5")
            PercentThreshold.PERCENT_75 -> BigDecimal("0.75")
            PercentThreshold.PERCENT_100 -> BigDecimal.ONE
        }
        // Example: 0.123456789 available with from precision 8 at 50% gives 0.0617283945, cut down
        // to 0.06172839. shownFromAmount is not set here, so when the field reports this text it
        // is not skipped as an echo.
        val amount = available.multiply(percent).setScale(state.fromCurrency.precisionOrDefault, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        applyOnView {
            clearFocus()
            setFromAmountText(amount)
        }
    }

    /** The success dialog was closed: back to the orders. */
    override fun clearInputs() {
        applyOnView { showTradeSuccess() }
    }

    override fun showToCurrencies(toCurrencies: List<Currency>?) {
        toCurrencies?.let { list -> applyOnView { setToCurrencies(list) } }
    }

    override fun showFromCurrencies(fromCurrencies: List<Currency>?) {
        fromCurrencies?.let { list -> applyOnView { setFromCurrencies(list) } }
    }

    /**
     * Null or empty text is not shown.
     */
    override fun showFeesInfo(feesInfo: String?) {
        feesInfo?.takeIf { it.isNotEmpty() }?.let { text -> applyOnView { showFees(text) } }
    }

    /**
     * The from currency picked: its balance (the trading balance for a fiat one paying a buy, else the currency's own) and
     * the new pair's rate; the old rate no longer applies.
     */
    override fun showToCurrencyOptions(currency: Currency?, option: List<CryptoExchangeOption>?, feesInfo: String?) {
        val current = limitOrderStateFlow.value ?: return
        // A null pick, or a pick of the current from currency, changes nothing.
        if (currency == null || currency.id == current.fromCurrency.currency.id) return
        launchWithErrorHandling {
            val balance = if (current.exchangeType == TradeSide.BUY && !currency.isCrypto) current.balances.tradingBalance.amount
            else walletAccountRepository.fetchWalletAccountByCurrency(currency.id)?.available ?: BigDecimal.ZERO
            // Copies the state read before the balance fetch, so edits made to the flow during the
            // fetch are replaced. Clearing the rate and option stops the preview until the new
            // pair's ticker emits, and the new currency starts with the default precision.
            val state = current.copy(fromCurrency = CurrencyWithPrecision(currency), fromBalance = balance, exchangeRate = null, exchangeOption = null)
            limitOrderStateFlow.value = state
            applyOnView {
                showFromCurrencyHint(state.fromCurrency, zeroHint(state.fromCurrency.precisionOrDefault))
                setAmount(bigDecimalFormatter.format(balance, state.fromCurrency.precisionOrDefault, state.fromCurrency.precisionOrDefault, RoundingMode.DOWN))
                // On BUY the from currency is the quote, so the price currency shown follows it.
                if (current.exchangeType == TradeSide.BUY) showSelectedInCurrency(state.fromCurrency.currency)
            }
            // When no options are passed, no pair is found and no rate is followed.
            followRate(state, option.orEmpty())
        }
    }

    /** The to currency picked: the new pair's rate; the old rate no longer applies. */
    override fun showFromCurrencyOptions(currency: Currency?, option: List<CryptoExchangeOption>?, feesInfo: String?) {
        val current = limitOrderStateFlow.value ?: return
        // A null pick, or a pick of the current to currency, changes nothing.
        if (currency == null || currency.id == current.toCurrency.currency.id) return
        // The balance is left alone, since the to side is received, not paid.
        val state = current.copy(toCurrency = CurrencyWithPrecision(currency), exchangeRate = null, exchangeOption = null)
        limitOrderStateFlow.value = state
        applyOnView {
            showToCurrencyHint(state.toCurrency, zeroHint(state.toCurrency.precisionOrDefault))
            // On SELL the to currency is the quote, so the price currency shown follows it.
            if (current.exchangeType == TradeSide.SELL) showSelectedInCurrency(state.toCurrency.currency)
        }
        followRate(state, option.orEmpty())
    }

    /** Follows the rate of the state's pair (the coin against the quote currency) when it is traded. */
    private fun followRate(state: LimitOrderState, options: List<CryptoExchangeOption>) {
        val buy = state.exchangeType == TradeSide.BUY
        val coin = if (buy) state.toCurrency else state.fromCurrency
        val quote = if (buy) state.fromCurrency else state.toCurrency
        // The old ticker is cancelled before the lookup, so even a pair without an option stops
        // the previous pair's rates.
        rateJob?.cancel()
        // The option must match both the base and the quote; with no match the rate stays null.
        val option = options.firstOrNull { it.baseCurrencyId == coin.currency.id && it.quoteCurrencyId == quote.currency.id } ?: return
        rateJob = launchCoroutine {
            loadProductAndRateCollect(
                this@CryptoCreateLimitOrderPresenter,
                cryptoExchangeRateRepository.loadRateTicker(baseCurrencyId = coin.currency.id, quoteCurrencyId = quote.currency.id),
                state,
                option
            )
        }
    }

    override fun showCurrencyPair(selectedCurrencyId: String?, quoteCurrencyId: String?) {
        // Both ids are needed before anything is shown.
        if (selectedCurrencyId != null && quoteCurrencyId != null) applyOnView { showBaseAndQuote(selectedCurrencyId, quoteCurrencyId) }
    }

    override fun showMeltaRio(meltaRioInfo: MeltaRioInfoUiModel?) {
        meltaRioInfo?.let { info -> applyOnView { showFormattedMessage(info.description, info.boldParts) } }
    }

    /** The current price of the side traded: the buy price for BUY, the sell price for SELL. */
    private fun currentPrice(state: LimitOrderState, rate: CryptoExchangeRate): BigDecimal =
        if (state.exchangeType == TradeSide.BUY) rate.buyInfo.rate else rate.sellInfo.rate

    /**
     * The from and to amounts at the entered price, the typed one as typed, the other worked out (the coin amount
     * rounded down to the coin's precision); null without a price or a typed amount.
     */
    private fun amounts(state: LimitOrderState): Pair<BigDecimal, BigDecimal>? {
        // A missing, zero or negative price gives null, which also keeps the divisions below from
        // dividing by zero.
        val price = state.rateDecimal?.takeIf { it.signum() > 0 } ?: return null
        val buy = state.exchangeType == TradeSide.BUY
        return if (state.isToInputLastFocused) {
            val to = state.toAmountDecimal ?: return null
            // A worked-out from amount is rounded up and a worked-out to amount down. On BUY,
            // typing 0.01 BTC at 25000 gives from 250, scaled up to the from precision; on SELL,
            // typing 250 USD at 25000 gives from 0.01.
            val from = if (buy) to.multiply(price).setScale(state.fromCurrency.precisionOrDefault, RoundingMode.UP)
            else to.divide(price, state.fromCurrency.precisionOrDefault, RoundingMode.UP)
            from to to
        } else {
            val from = state.fromAmountDecimal ?: return null
            // On BUY, typing 100 USD at 25000 with to precision 8 gives 0.00400000; on SELL,
            // typing 0.01 BTC gives 250, scaled down to the to precision.
            val to = if (buy) from.divide(price, state.toCurrency.precisionOrDefault, RoundingMode.DOWN)
            else from.multiply(price).setScale(state.toCurrency.precisionOrDefault, RoundingMode.DOWN)
            from to to
        }
    }

    /**
     * Zero formatted with places as both digit limits, used as the hint of an empty field.
     */
    private fun zeroHint(places: Int): String = bigDecimalFormatter.format(BigDecimal.ZERO, places, places)
}
