/*
 * Drives the crypto exchange detail view, turning chart and disclaimer data into view calls.
 * showCurrentPrice fills the header, then loads a one-day chart and the past-performance
 * disclaimer. setCurrencyPair maps a checked period button to a ChartPeriod, tracks an analytics
 * event and reloads the chart. Chart loads run in coroutines and share chartRequestId, so only the
 * most recent load reaches updateChart. The price change compares the first and last entries,
 * using buy or sell prices as the caller selects.
 */
package com.fenretia.wallet.crypto.ui.exchange

import android.content.res.Resources
import androidx.annotation.IdRes
import activityresult.formatCurrency
import activityresult.formatPercent
import app.fxrate.StringIds
import app.auth3.ModelProvider
import app.crypto.market.ChartPeriodMapper
import app.crypto.model.CryptoChartEntry
import app.crypto.repository.ChartPeriod
import app.crypto.repository.CryptoChartRepository
import app.crypto.repository.CryptoDisclaimersRepository
import app.model4.RiskWarningType
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

internal class ExchangeChartPresenter(
    private val cryptoChartRepository: CryptoChartRepository,
    private val cryptoDisclaimersRepository: CryptoDisclaimersRepository,
    private val resources: Resources,
    private val chartPeriodButtonMapper: ChartPeriodMapper,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoExchangeDetailView>(presenterFacade), ExchangeChartContract {

    /**
     * Raised once per chart load; a coroutine compares its captured value against this to detect
     * that a newer load has replaced it.
     */
    private var chartRequestId = 0

    /**
     * Returns null for an empty list or a non-positive start price, which also avoids division by
     * zero. For example, a start of 200 and an end of 230 give 30 / 200 = 0.15, then 15.00
     * percent.
     */
    private fun calculatePercentageChange(
        entries: List<CryptoChartEntry>,
        isCryptoBuy: Boolean
    ): BigDecimal? {
        // Check if entries list is empty
        if (entries.isEmpty()) {
            return null
        }

        // Get starting and ending prices
        val first = entries.first()
        val startPrice = if (isCryptoBuy) first.buyPrice else first.sellPrice

        val last = entries.last()
        val endPrice = if (isCryptoBuy) last.buyPrice else last.sellPrice

        // Calculate percentage change
        return if (startPrice > BigDecimal.ZERO) {
            endPrice.subtract(startPrice)
                .divide(startPrice, MathContext(6, RoundingMode.HALF_UP))
                .multiply(BigDecimal(100))
        } else {
            null
        }
    }

    /**
     * The percentage is shown before the chart is shown or hidden, and progress is hidden on both
     * paths.
     */
    private fun updateChart(
        chartData: List<CryptoChartEntry>,
        chartPeriod: ChartPeriod,
        quoteCurrency: Currency,
        isCryptoBuy: Boolean
    ) {
        val percentageChange = calculatePercentageChange(chartData, isCryptoBuy)
        showPercentageChange(percentageChange)

        if (chartData.isEmpty()) {
            applyOnView { hideChart() }
        } else {
            applyOnView { showChart(chartData, chartPeriod, isCryptoBuy, quoteCurrency) }
        }
        applyOnView { hideProgress() }
    }

    private fun loadChartData(
        baseCurrency: Currency,
        quoteCurrency: Currency,
        chartPeriod: ChartPeriod,
        isCryptoBuy: Boolean
    ) {
        applyOnView { showProgress() }
        // Two quick loads take ids 1 and 2. If load 1 returns after load 2 has started, 1 != 2 at
        // the check below, so its data is dropped.
        val requestId = ++chartRequestId
        launchCoroutine {
            val chartData = cryptoChartRepository.getRates(
                baseCurrencyId = baseCurrency.id,
                quoteCurrencyId = quoteCurrency.id,
                cryptoChartPeriod = chartPeriod
            )
            if (requestId != chartRequestId) return@launchCoroutine
            updateChart(chartData, chartPeriod, quoteCurrency, isCryptoBuy)
        }
    }

    /**
     * Shows an error when no disclaimer with the past-performance key is found.
     */
    private fun loadCryptoDisclaimerContent() {
        launchCoroutine {
            val disclaimer = loadDisclaimerContent(RiskWarningType.PAST_PERFORMANCE_NOT_INDICATIVE)
            if (disclaimer != null) {
                applyOnView { showDisclaimer(disclaimer) }
            } else {
                applyOnView { showError() }
            }
        }
    }

    private suspend fun loadDisclaimerContent(key: RiskWarningType): String? {
        val allDisclaimers = cryptoDisclaimersRepository.loadCryptoDisclaimers()
        // When several disclaimers share the key, the first in repository order is used.
        return allDisclaimers.firstOrNull { it.key == key }?.content
    }

    /**
     * A null change shows the loading state rather than a value.
     */
    private fun showPercentageChange(percentageChange: BigDecimal?) {
        if (percentageChange != null) {
            val formattedPercentageChange = percentageChange.formatPercent(2)

            // compareTo ignores scale, so 0.00 counts as neutral. It returns only -1, 0 or 1, so
            // else covers the negative case.
            val changeState = when(percentageChange.compareTo(BigDecimal.ZERO)) {
                0 -> ValueChangeView.ValueChangeState.NEUTRAL
                1 -> ValueChangeView.ValueChangeState.POSITIVE
                else -> ValueChangeView.ValueChangeState.NEGATIVE
            }
            applyOnView { showPriceChange(formattedPercentageChange, changeState) }
        } else {
            applyOnView { showLoadingState() }
        }
    }

    override fun setCurrencyPair(
        @IdRes checkedId: Int,
        baseCurrency: Currency,
        quoteCurrency: Currency,
        isCryptoBuy: Boolean
    ) {
        // The same mapped period feeds both the analytics label and the chart request.
        val cryptoChartPeriod = chartPeriodButtonMapper.toChartPeriod(checkedId)
        val event = AnalyticsTrackerEvent.Builder()
            .eventName("fx_chart_period_changed")
            .eventLabel(HOURS_BY_PERIOD[cryptoChartPeriod])
            .build()
        analyticsTracker().track(event)
        loadChartData(baseCurrency, quoteCurrency, cryptoChartPeriod, isCryptoBuy)
    }

    override fun showCurrentPrice(
        quoteCurrency: Currency,
        baseCurrency: Currency,
        currentPrice: BigDecimal,
        isCryptoBuy: Boolean
    ) {
        val iconResId = CurrencyMapper.getIconResIdForCurrency(baseCurrency.id)
        // A zero or negative price shows a fixed string resource instead of a formatted amount.
        val currentPriceFormatted = if (currentPrice > BigDecimal.ZERO) {
            currentPrice.formatCurrency(quoteCurrency.tickerOrCurrencyId)
        } else {
            resources.getString(StringIds.stringResLowerK3)
        }

        applyOnView {
            // A currency without a name gives an empty title.
            setTitle(baseCurrency.currencyName ?: "")
            setIconRes(iconResId)
            setCryptoName(baseCurrency.tickerOrCurrencyId)
            setCurrentPrice(currentPriceFormatted)
        }

        // The first chart always covers one day, whichever period button was checked before.
        loadChartData(baseCurrency, quoteCurrency, ChartPeriod.DAY, isCryptoBuy)
        loadCryptoDisclaimerContent()
    }

    companion object {
        // Length of each chart period in hours, sent with the analytics event
        private val HOURS_BY_PERIOD: Map<ChartPeriod, String> = mapOf(
            ChartPeriod.DAY to "24",
            ChartPeriod.WEEK to "168",
            ChartPeriod.MONTH to "720"
        )
    }
}
