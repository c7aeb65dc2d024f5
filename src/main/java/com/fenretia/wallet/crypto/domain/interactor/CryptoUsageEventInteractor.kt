/*
 * Records trading-screen analytics by building event models and passing each to the injected
 * tracker. Simple taps and screen views go to the tracker at once. Order-flow events first convert
 * amounts and balances through a rate from the FX repository, or, for "BTC", from the crypto rate
 * list; all of that runs inside runCatching, so a failed lookup or parse silently drops the event.
 * Each order-flow event also carries the simple class name of another event type: page landing
 * names initiation, the details events name page landing, and confirmation takes a caller-given
 * reference.
 */
package com.fenretia.wallet.crypto.domain.interactor

import analytics.EventTracker
import androidx.annotation.VisibleForTesting
import app.crypto.model.UsageEventData
import app.crypto.repository.ExchangeRateRepository
import app.events.mapper.TradeOrderFrequencyParser
import app.model4.SortOption
import com.fenretia.wallet.business.events.model.TradeContentType
import com.fenretia.wallet.business.events.model.TradeDashboardDisplayed
import com.fenretia.wallet.business.events.model.TradeInteraction
import com.fenretia.wallet.business.events.model.TradeInteractionActionDetailType
import com.fenretia.wallet.business.events.model.TradeInteractionActionType
import com.fenretia.wallet.business.events.model.TradeOrderConfirmed
import com.fenretia.wallet.business.events.model.TradeOrderDetailsComplete
import com.fenretia.wallet.business.events.model.TradeOrderDetailsCta
import com.fenretia.wallet.business.events.model.TradeOrderInitiation
import com.fenretia.wallet.business.events.model.TradeOrderPageLanding
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.business.events.model.TradeOrderType
import com.fenretia.wallet.business.events.model.TradeRiskWarningConsent
import com.fenretia.wallet.business.events.model.TradeRiskWarningDisplayed
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import java.math.BigDecimal
import java.util.Locale

/**
 * Holds no mutable state, so calls can come in any order; only the repositories and parser are
 * consulted per call.
 */
class CryptoUsageEventInteractor internal constructor(
    private val usageTracker: EventTracker,
    private val cryptoFrequencyMapper: TradeOrderFrequencyParser,
    private val exchangeRateRepository: ExchangeRateRepository,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
) {
    /**
     * Loads the rate list for "EUR", takes the first entry whose base currency is "BTC" and
     * returns its buy rate; `first` throws when nothing matches, which reaches the callers'
     * runCatching and cancels their event.
     */
    private suspend fun getBitcoinExchangeRate(): BigDecimal =
        cryptoExchangeRateRepository
            .load("EUR")
            .first { it.baseCurrencyId == "BTC" }
            .buyInfo
            .rate

    /**
     * The `when` must cover every SortOption, so a new enum value will not compile until it gets a
     * label here.
     */
    private fun sortTypeLabel(sortType: SortOption): String =
        when (sortType) {
            SortOption.DEFAULT -> "Popular"
            SortOption.NAME -> "Name"
            SortOption.CHANGE -> "24 hours change"
            // These three options all produce an empty label rather than a descriptive one.
            SortOption.CHANGE_FIAT -> {
                ""
            }
            SortOption.CHANGE_CRYPTO -> {
                ""
            }
            SortOption.RECENTLY_ADDED -> {
                ""
            }
        }

    /**
     * Not wrapped in runCatching, so like the other tap trackers any exception from the tracker
     * reaches the caller.
     */
    fun trackAddMoneyTapped() {
        usageTracker.trackEvent(
            TradeInteraction(
                source = TradeOrderSource.WATCHLIST,
                action = TradeInteractionActionType.REDIRECT,
                actionDtlType = TradeInteractionActionDetailType.DEPOSIT,
                actionDtlSubType = "Add money",
            )
        )
    }

    /**
     * Risk-warning and dashboard events all carry the same fixed design version string.
     */
    fun trackRiskWarningDisplayed() {
        usageTracker.trackEvent(TradeRiskWarningDisplayed(designVersion = "2.0.0"))
    }

    fun trackRiskWarningConsent() {
        usageTracker.trackEvent(TradeRiskWarningConsent(designVersion = "2.0.0"))
    }

    fun trackDashboardDisplayed() {
        usageTracker.trackEvent(TradeDashboardDisplayed(designVersion = "2.0.0"))
    }

    /**
     * Uppercasing with Locale.ROOT keeps the result independent of the device language, e.g. "btc"
     * always becomes "BTC".
     */
    fun trackCoinSelected(currency: String) {
        usageTracker.trackEvent(
            TradeInteraction(
                source = TradeOrderSource.WATCHLIST,
                action = TradeInteractionActionType.SELECT,
                actionDtlType = TradeInteractionActionDetailType.COIN,
                actionDtlSubType = currency.uppercase(locale = Locale.ROOT),
            ),
        )
    }

    fun trackPortfolioSelected() {
        usageTracker.trackEvent(
            TradeInteraction(
                source = TradeOrderSource.WATCHLIST,
                action = TradeInteractionActionType.SELECT,
                actionDtlType = TradeInteractionActionDetailType.NAVIGATION,
                actionDtlSubType = "Portfolio",
            ),
        )
    }

    fun trackMarketDataSelected() {
        usageTracker.trackEvent(
            TradeInteraction(
                source = TradeOrderSource.WATCHLIST,
                action = TradeInteractionActionType.SELECT,
                actionDtlType = TradeInteractionActionDetailType.SEE_ALL,
                actionDtlSubType = "Market data",
            ),
        )
    }

    /**
     * The sub-type is the label from sortTypeLabel, e.g. NAME is sent as "Name".
     */
    fun trackSortSelected(sortType: SortOption) {
        usageTracker.trackEvent(
            TradeInteraction(
                source = TradeOrderSource.WATCHLIST,
                action = TradeInteractionActionType.SELECT,
                actionDtlType = TradeInteractionActionDetailType.VIEW,
                actionDtlSubType = sortTypeLabel(sortType),
            ),
        )
    }

    // BTC rates come from the crypto rate list, all other currencies from the FX repository
    private suspend fun getExchangeRate(quoteCurrency: String): BigDecimal {
        // Matching is exact and case-sensitive, so "btc" goes to the FX repository, not the crypto
        // list.
        return if (quoteCurrency == "BTC") {
            getBitcoinExchangeRate()
        } else {
            exchangeRateRepository.getCurrentFxRate(quoteCurrency)
        }
    }

    /**
     * The passed amount is multiplied by the rate for fromCurrency before sending, and the fee is
     * always reported as 0.0.
     */
    suspend fun postTradeAlertOrderDetailsCompletedEvent(
        baseCurrency: String,
        fromCurrency: String,
        toCurrency: String,
        amountEUR: BigDecimal,
        isC2C: Boolean,
    ) {
        runCatching {
            val exchangeRate = getExchangeRate(fromCurrency)
            val amount = amountEUR * exchangeRate

            usageTracker.trackEvent(
                TradeOrderDetailsComplete(
                    orderType = null,
                    cryptoCurrency = baseCurrency,
                    fromCurrency = fromCurrency,
                    toCurrency = toCurrency,
                    amountEUR = amount.toDouble(),
                    feeAmountEUR = 0.0,
                    isC2C = isC2C,
                ),
                TradeOrderPageLanding::class.java.simpleName,
            )
        }
    }

    /**
     * Same flow as the order-alert variant but also converts the fee and adds a frequency.
     */
    suspend fun postTradeSolsaTiaDetailsCompletedEvent(
        cryptoCurrency: String,
        fromCurrency: String,
        toCurrency: String,
        amountEUR: BigDecimal,
        feeAmountEUR: BigDecimal,
        frequency: String,
        isC2C: Boolean,
    ) {
        runCatching {
            val exchangeRate = getExchangeRate(fromCurrency)
            val amountFrom = amountEUR * exchangeRate
            val amountFeeFrom = feeAmountEUR * exchangeRate
            // The raw frequency text goes through the parser inside runCatching, so a parse
            // failure drops the whole event.
            val freq = cryptoFrequencyMapper.parseFrequency(frequency)

            usageTracker.trackEvent(
                TradeOrderDetailsComplete(
                    orderType = null,
                    cryptoCurrency = cryptoCurrency,
                    fromCurrency = fromCurrency,
                    toCurrency = toCurrency,
                    amountEUR = amountFrom.toDouble(),
                    feeAmountEUR = amountFeeFrom.toDouble(),
                    isC2C = isC2C,
                    frequency = freq,
                ),
                TradeOrderPageLanding::class.java.simpleName,
            )
        }
    }

    /**
     * Unlike the other details variants, the rate comes from quoteCurrency rather than
     * fromCurrency.
     */
    suspend fun postTradeLimitOrderDetailsCompletedEvent(
        cryptoCurrency: String,
        fromCurrency: String,
        toCurrency: String,
        quoteCurrency: String,
        amountEUR: BigDecimal,
        feeAmountEUR: BigDecimal,
        isC2C: Boolean,
    ) {
        runCatching {
            val exchangeRate = getExchangeRate(quoteCurrency)
            val amountEurFrom = amountEUR * exchangeRate
            // Amount and fee share one rate, e.g. 50 and 0.5 at rate 2 become 100 and 1.
            val amountFeeFrom = feeAmountEUR * exchangeRate

            usageTracker.trackEvent(
                TradeOrderDetailsComplete(
                    orderType = null,
                    cryptoCurrency = cryptoCurrency,
                    fromCurrency = fromCurrency,
                    toCurrency = toCurrency,
                    amountEUR = amountEurFrom.toDouble(),
                    feeAmountEUR = amountFeeFrom.toDouble(),
                    isC2C = isC2C,
                ),
                TradeOrderPageLanding::class.java.simpleName,
            )
        }
    }

    /**
     * The caller chooses the reference string; nothing is converted, and there is no runCatching.
     */
    fun trackOrderConfirmed(eventReference: String) {
        usageTracker.trackEvent(
            TradeOrderConfirmed(),
            eventReference,
        )
    }

    /**
     * cryptoBalanceEUR defaults to null, in which case the event sends no crypto balance.
     */
    suspend fun postTradeOrderEvent(
        tradeSessionId: String,
        baseCurrency: String?,
        orderType: TradeOrderType,
        orderSubType: String,
        balance: BigDecimal?,
        balanceCurrency: String?,
        cryptoBalanceEUR: BigDecimal? = null,
    ) {
        runCatching {
            // The rate is fetched only when balanceCurrency is present; otherwise no lookup
            // happens.
            val balanceRate = balanceCurrency?.let { getExchangeRate(it) }
            // A converted balance needs both a balance and a rate; if either is missing balanceEUR
            // is sent as null, while balanceCurrency is still forwarded as given.
            val balanceValue = if (balance != null && balanceRate != null) {
                balanceRate * balance
            } else {
                null
            }

            // Both default flags are always sent as true and the content type is always CRYPTO.
            usageTracker.trackEvent(
                TradeOrderPageLanding(
                    sourceCurrency = baseCurrency,
                    tradeSessionId = tradeSessionId,
                    orderType = orderType,
                    isOrderTypeDefault = true,
                    isOrderSubTypeDefault = true,
                    orderSubType = orderSubType,
                    contentType = TradeContentType.CRYPTO,
                    balanceEUR = balanceValue?.toDouble(),
                    balanceCurrency = balanceCurrency,
                    cryptoBalanceEUR = cryptoBalanceEUR?.toDouble(),
                ),
                TradeOrderInitiation::class.java.simpleName,
            )
        }
    }

    /**
     * Does two lookups: the quote-currency rate for amount and fee, and, if a balance currency is
     * set, that currency's rate for the balance.
     */
    suspend fun postTradeExchangeOrderDetailsCompletedEvent(eventData: UsageEventData) {
        runCatching {
            val exchangeRate = getExchangeRate(eventData.quoteCurrency)
            val balanceCurrencyRate = eventData.balanceCurrency?.let { getExchangeRate(it) }
            // Example: balanceEUR 200 with a balance-currency rate of 0.5 gives 100; a missing
            // value or currency yields null.
            val balance = if (eventData.balanceEUR != null && balanceCurrencyRate != null) {
                balanceCurrencyRate * eventData.balanceEUR
            } else {
                null
            }

            // cryptoBalanceEUR is forwarded unconverted, unlike amount, fee and balance.
            usageTracker.trackEvent(
                TradeOrderDetailsComplete(
                    orderType = null,
                    cryptoCurrency = eventData.cryptoCurrency,
                    fromCurrency = eventData.fromCurrency,
                    toCurrency = eventData.toCurrency,
                    amountEUR = (eventData.amountEUR * exchangeRate).toDouble(),
                    feeAmountEUR = (eventData.feeAmountEUR * exchangeRate).toDouble(),
                    isC2C = eventData.isC2C,
                    balanceEUR = balance?.toDouble(),
                    balanceCurrency = eventData.balanceCurrency,
                    cryptoBalanceEUR = eventData.cryptoBalanceEUR?.toDouble(),
                    cta = eventData.cta,
                ),
                TradeOrderPageLanding::class.java.simpleName,
            )
        }
    }

    /**
     * Computes exactly what postTradeExchangeOrderDetailsCompletedEvent does but emits
     * TradeOrderDetailsCta; keep the two in step when changing the conversion.
     */
    suspend fun postTradeOrderDetailsCta(eventData: UsageEventData) {
        runCatching {
            val exchangeRate = getExchangeRate(eventData.quoteCurrency)
            val balanceCurrencyRate = eventData.balanceCurrency?.let { getExchangeRate(it) }
            val balance = if (eventData.balanceEUR != null && balanceCurrencyRate != null) {
                balanceCurrencyRate * eventData.balanceEUR
            } else {
                null
            }

            // Either rate lookup failing skips this event entirely, as with the other order-flow
            // methods.
            usageTracker.trackEvent(
                TradeOrderDetailsCta(
                    orderType = null,
                    cryptoCurrency = eventData.cryptoCurrency,
                    fromCurrency = eventData.fromCurrency,
                    toCurrency = eventData.toCurrency,
                    amountEUR = (eventData.amountEUR * exchangeRate).toDouble(),
                    feeAmountEUR = (eventData.feeAmountEUR * exchangeRate).toDouble(),
                    isC2C = eventData.isC2C,
                    balanceEUR = balance?.toDouble(),
                    balanceCurrency = eventData.balanceCurrency,
                    cryptoBalanceEUR = eventData.cryptoBalanceEUR?.toDouble(),
                    cta = eventData.cta,
                ),
                TradeOrderPageLanding::class.java.simpleName,
            )
        }
    }

    /**
     * Sends the given source unchanged and converts nothing, so no repository is touched.
     */
    fun trackOrderInitiated(source: TradeOrderSource) {
        usageTracker.trackEvent(
            TradeOrderInitiation(source = source),
        )
    }

    /**
     * These hold the same text as the literal sub-types in the add-money, market-data and
     * portfolio events; changing only one side makes them differ.
     */
    companion object {
        @VisibleForTesting
        const val ADD_MONEY = "Add money"

        @VisibleForTesting
        const val MARKET_DATA = "Market data"

        @VisibleForTesting
        const val PORTFOLIO = "Portfolio"
    }
}
