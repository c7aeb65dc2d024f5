/*
 * Drives a stock details screen by loading stock details, price history, the base wallet account
 * and market status in parallel, then pushing them to the view in one combined update. Every
 * request runs on the io scheduler, delivers on the main thread and is registered through
 * disposeOnUnsubscribe so it is tied to the presenter's lifetime. Failures from any request go to
 * handleError. Other entry points reload only the chart, toggle the watchlist state, or forward
 * buy, sell and info taps straight to the view.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.details

import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.AccountRepository
import com.solvibex.skrillpayments.core.data.repository.FavouritesRepository
import com.solvibex.skrillpayments.core.data.repository.StockDetailsRepository
import app.crypto.repository.ChartPeriod
import app.crypto.market.ChartPeriodMapper
import com.solvibex.skrillpayments.v2.data.model.Currency
import wallet.model.WalletAccount
import com.solvibex.skrillpayments.v2.data.model.stocks.StockDetailsResponse
import com.solvibex.skrillpayments.v2.data.model.stocks.StockHistoricalRatesResponse
import com.solvibex.skrillpayments.v2.data.model.stocks.StockMarketStatus
import com.solvibex.skrillpayments.v2.data.model.stocks.StocksMarketStatusResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Calendar

/**
 * Constructor arguments are stored in the private fields by the init block at the end of the
 * class; the tracker is passed on to BasePresenter.
 */
class StockDetailsPresenter(
    stockDetailsRepo: StockDetailsRepository,
    accountRepo: AccountRepository,
    favouritesRepo: FavouritesRepository,
    tracker: Tracker
) : BasePresenter<StockDetailsView>(tracker), StockDetailsContract {

    private val detailsRepository: StockDetailsRepository
    private val accountRepository: AccountRepository
    private val favouritesRepository: FavouritesRepository

    override fun onBuyClicked(baseCurrencyId: String) {
        view { it.openBuyStock(baseCurrencyId) }
    }

    override fun loadStockDetails(baseCurrencyId: String, quoteCurrencyId: String, period: ChartPeriod) {
        view { it.showLoading() }

        val detailsObservable =
            detailsRepository.getStockDetails(baseCurrencyId, quoteCurrencyId)

        val chartObservable =
            detailsRepository.getHistoricalRates(baseCurrencyId, quoteCurrencyId, period)

        val accountObservable =
            accountRepository.loadBaseWalletAccount()

        val marketStatusObservable =
            detailsRepository.getMarketStatus()

        // Zip waits until all four Singles succeed; if any one fails, the combined Single fails
        // with that error and only handleError runs, so the view never gets a partial set of data.
        val singleSource = Single.zip(
            detailsObservable,
            chartObservable,
            accountObservable,
            marketStatusObservable,
            Function4 { details, chart, account, marketStatus ->
                StockSnapshot(
                    details,
                    chart,
                    account,
                    marketStatus
                )
            }
        )

        // doAfterTerminate runs after either the success or the error callback, so loading is
        // hidden on both paths.
        disposeOnUnsubscribe(
            singleSource
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { view { it.hideLoading() } }
                .subscribe(
                    {
                        showStockDetails(
                            it.details,
                            it.chartData,
                            it.account,
                            it.marketStatus
                        )
                    },
                    { handleError(it) }
                ))
    }

    /**
     * Fetches historical rates for the given period alone and redraws only the chart; details,
     * prices and market status are left as they are.
     */
    override fun o1(symbol: String, currency: String, period: ChartPeriod) {
        view { it.showLoading() }

        disposeOnUnsubscribe(
            detailsRepository.getHistoricalRates(symbol, currency, period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Loading is hidden here in the success path before the chart is drawn.
                        view { it.hideLoading() }
                        showChart(it)
                    },
                    { handleError(it) }
                ))
    }

    override fun onSellClicked(baseCurrencyId: String) {
        view { it.openSellStock(baseCurrencyId) }
    }

    /**
     * The flag is the current state, so true removes the stock and false adds it; the loading
     * shown here is hidden by the add or remove chain when it terminates.
     */
    override fun onWatchlistClicked(baseCurrencyId: String, isStockInWatchlist: Boolean) {
        view { it.showLoading() }

        if (isStockInWatchlist) {
            removeFavourite(baseCurrencyId)
        } else {
            addFavourite(baseCurrencyId)
        }
    }

    override fun onInfoClicked(baseCurrencyId: String) {
        view { it.openStockInfo(true, baseCurrencyId) }
    }

    private fun showStockDetails(
        stockDetailsResponse: StockDetailsResponse,
        chartResponse: StockHistoricalRatesResponse,
        walletAccount: WalletAccount,
        marketStatus: StocksMarketStatusResponse
    ) {
        // Watchlist state and prices are sent before the details, then the chart and market status
        // follow.
        showWatchlistState(stockDetailsResponse.inWatchlist)
        showPrices(stockDetailsResponse, walletAccount.currency)

        view {
            it.hideLoading()
            it.showDetails(stockDetailsResponse, walletAccount)
        }

        showChart(chartResponse)
        showMarketStatus(marketStatus)
    }

    private fun showMarketStatus(marketStatus: StocksMarketStatusResponse) {
        // Any status other than OPEN is handled as closed and gets a countdown value.
        if (StockMarketStatus.OPEN === marketStatus.status) {
            view { it.showMarketOpen() }
        } else {
            val millisUntilOpen = millisUntilOpen(marketStatus)
            view { it.showMarketClosed(millisUntilOpen) }
        }
    }

    private fun millisUntilOpen(marketStatus: StocksMarketStatusResponse): Long? {
        // Open time minus the current time, e.g. open at 10:00:00 with now at 09:30:00 gives
        // 1,800,000 ms; an open time already passed gives a negative value.
        return marketStatus.open.timeInMillis - Calendar.getInstance().timeInMillis
    }

    private fun showWatchlistState(inWatchlist: Boolean) {
        view {
            if (inWatchlist) it.showInWatchlist()
            else it.showNotInWatchlist()
        }
    }

    /**
     * Each price is shown only when it is non-null, so a missing open or close price leaves that
     * part of the view unchanged.
     */
    private fun showPrices(stockDetailsResponse: StockDetailsResponse, currency: Currency) {
        if (stockDetailsResponse.open != null) {
            view { it.showOpenPrice(stockDetailsResponse.open, currency) }
        }

        if (stockDetailsResponse.close != null) {
            view { it.showClosePrice(stockDetailsResponse.close, currency) }
        }
    }

    private fun showChart(chartResponse: StockHistoricalRatesResponse) {
        // With no quotes the change value is ignored and the change label is hidden alongside the
        // empty chart.
        if (chartResponse.quotes.isEmpty()) {
            view {
                it.hideChartChange()
                it.showEmptyChart()
            }
        } else {
            val changeInPeriod = chartResponse.change

            view {
                it.showChartChange(
                    ChartPeriodMapper.formatChange(changeInPeriod),
                    if (changeInPeriod >= 0) R.color.success else R.color.error
                )
                it.drawChart(chartResponse)
            }
        }
    }

    /**
     * stockName receives the baseCurrencyId from onWatchlistClicked.
     */
    private fun addFavourite(stockName: String) {
        val addFavouriteCall = favouritesRepository.addToFavourites(stockName)

        // doOnTerminate runs before the subscriber callbacks, so loading is also hidden when the
        // call fails.
        disposeOnUnsubscribe(addFavouriteCall
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { view { it.hideLoading() } }
            .subscribe(
                {
                    view {
                        it.showInWatchlist()
                        it.hideLoading()
                    }
                },
                { handleError(it) }
            ))
    }

    /**
     * Mirrors addFavourite, but on success the view is switched to the not-in-watchlist state.
     */
    private fun removeFavourite(stockName: String) {
        val removeFavouriteCall = favouritesRepository.removeFromFavourites(stockName)

        disposeOnUnsubscribe(removeFavouriteCall
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { view { it.hideLoading() } }
            .subscribe(
                {
                    view {
                        it.showNotInWatchlist()
                        it.hideLoading()
                    }
                },
                { handleError(it) }
            ))
    }

    /**
     * Holds the four zipped results only long enough to hand them to the success callback of
     * loadStockDetails.
     */
    private class StockSnapshot(
        val details: StockDetailsResponse,
        val chartData: StockHistoricalRatesResponse,
        val account: WalletAccount,
        val marketStatus: StocksMarketStatusResponse
    )

    /**
     * The fields have no initializers, so they must be assigned here before any method uses them.
     */
    init {
        this.detailsRepository = stockDetailsRepo
        this.accountRepository = accountRepo
        this.favouritesRepository = favouritesRepo
    }
}
