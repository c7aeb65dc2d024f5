/*
 * Collects the data for the crypto details screen and hands it to the presenter in one DataHolder.
 * Currency, exchange-rate, maintenance and disclaimer results come in as Deferred values built
 * elsewhere. The profit list, profit and favourite lookups are started here in the given scope, so
 * they run alongside those Deferred values. Control then waits on each result in turn and calls
 * handleSuccess once with everything combined.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.crypto.repository.ChartPeriod
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoProfit
import app.crypto.model.CryptoExchangeRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.math.BigDecimal

internal class CryptoDetailsLoader(
    private val presenter: CryptoDetailsPresenter,
    private val scope: CoroutineScope,
    private val firstDeferred: Deferred<Currency>,
    private val secondDeferred: Deferred<Currency>,
    private val thirdDeferred: Deferred<Currency>,
    private val exchangeRateDeferred: Deferred<CryptoExchangeRate?>,
    private val maintenanceDeferred: Deferred<CryptoMaintenanceResponse>,
    private val disclaimerDeferred: Deferred<String>,
    private val hasBalance: Boolean,
    private val hasBtcBalance: Boolean,
    private val sourceCurrencyId: String,
    private val targetCurrencyId: String
) {

    /**
     * Shows progress before any loading starts. All three async loads are launched before the
     * first await, so they can overlap. A failed await rethrows its exception out of this method,
     * and handleSuccess is then not called.
     */
    suspend operator fun invoke(chartPeriod: ChartPeriod) {
        presenter.callShowView { showProgress() }

        // Only this load uses chartPeriod. Invoking again with another period reruns all three
        // async loads, while the constructor's Deferred values return their stored results.
        val profitListDeferred = scope.async {
            presenter.loadProfitList(
                currencyId = sourceCurrencyId,
                baseCurrencyId = targetCurrencyId,
                period = chartPeriod
            )
        }

        val profitDeferred = scope.async {
            presenter.loadProfit(currencyId = sourceCurrencyId)
        }

        val isFavouriteDeffered = scope.async {
            presenter.loadIsFavourite(sourceCurrencyId)
        }

        // These awaits run in a fixed order, and the three loads started above keep running while
        // each one waits.
        val sourceCurrency = firstDeferred.await()
        val tartetCurrency = secondDeferred.await()
        val buyFeeCurrency = thirdDeferred.await()
        // Awaiting the same completed Deferred again returns its stored result, so these three
        // reads share one fetch. A null rate or missing info gives BigDecimal.ZERO.
        val tradingBuyRate = exchangeRateDeferred.await()?.buyInfo?.rate ?: BigDecimal.ZERO
        val tradingSellFee = exchangeRateDeferred.await()?.sellInfo?.rate ?: BigDecimal.ZERO
        // Without an exchange rate the scale falls back to 8
        val rateScale = exchangeRateDeferred.await()?.rateScale ?: 8
        val maintenanceResponse = maintenanceDeferred.await()
        val profitList = profitListDeferred.await()
        val profitResponse = profitDeferred.await()
        val isFavourite = isFavouriteDeffered.await()
        val disclaimerText = disclaimerDeferred.await()

        // hasBalance and hasBtcBalance come straight from the constructor and are not loaded here.
        presenter.handleSuccess(
            CryptoDetailsPresenter.DataHolder(
                currency = sourceCurrency,
                baseCurrency = tartetCurrency,
                feeCurrency = buyFeeCurrency,
                hasBalance = hasBalance,
                maintenanceResponse = maintenanceResponse,
                profitResponse = profitResponse,
                tradingBuyRate = tradingBuyRate,
                rateScale = rateScale,
                tradingSellFee = tradingSellFee,
                selectedChartPeriod = chartPeriod,
                profitListResponse = profitList,
                hasBtcBalance = hasBtcBalance,
                isFavourite = isFavourite,
                disclaimerText = disclaimerText
            )
        )
    }
}
