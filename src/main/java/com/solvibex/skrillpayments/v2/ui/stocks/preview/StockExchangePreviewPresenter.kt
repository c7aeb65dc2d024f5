/*
 * Drives a stock trade preview screen, posting every view update through postAction. previewTrade
 * subscribes to the stock's rates and posts the amount summary. Each rate emission then produces
 * an estimated amount and a formatted rate. submitOrder builds a buy or sell request, shows
 * loading, places the order and maps the returned status to an in-progress or completed screen.
 * Both streams run on the io scheduler, deliver on the main thread, send errors to handleError and
 * register their disposables with addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.preview

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.domain.repository.stocks.StockDetailsRepository
import com.solvibex.skrillpayments.domain.repository.stocks.StocksRepository
import app.crypto.market.ChartPeriodMapper
import com.solvibex.skrillpayments.v2.data.model.stocks.OrderStatus
import com.solvibex.skrillpayments.v2.data.model.stocks.OrderType
import com.solvibex.skrillpayments.v2.data.model.stocks.StockOrderRequest
import com.solvibex.skrillpayments.v2.data.model.stocks.StockOrderResponse
import com.solvibex.skrillpayments.v2.data.model.stocks.StockRates
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.MoneyFormatter
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.math.RoundingMode

class StockExchangePreviewPresenter(
    private val stockDetailsRepo: StockDetailsRepository,
    private val stocksRepo: StocksRepository,
    trackerFacade: Tracker
) : BasePresenter<StockExchangePreviewView>(trackerFacade), StockExchangePreviewContract {

    companion object

    // Shows the estimated amount and the exchange rate once the rates are loaded.
    private inner class RatesConsumer(
        val isBuy: Boolean,
        val symbol: String,
        val amountToSpend: BigDecimal,
        val currency: String
    ) : Consumer<StockRates> {

        override fun accept(stockRates: StockRates) {
            // If no rate is found for this side and symbol, nothing is shown for this emission,
            // neither the estimate nor the rate.
            ChartPeriodMapper.getExchangeRate(isBuy, stockRates, symbol)?.let {
                if (isBuy) {
                    // On a buy the estimate is in shares and is labelled with the symbol; on a
                    // sell it is in fiat and is labelled with the currency.
                    postBuyAmount(amountToSpend, it, symbol)
                } else {
                    postSellAmount(amountToSpend, it, currency)
                }

                val formattedAmount = MoneyFormatter.formatAmount(it, currency)
                postAction { view -> view.showExchangeRate(symbol, formattedAmount) }
            }
        }

    }

    private fun buildOrderRequest(
        isBuy: Boolean,
        symbol: String,
        currency: String,
        fiatAmount: BigDecimal,
        stockAmount: BigDecimal
    ): StockOrderRequest {
        // Both sides pass the same constructor, but the stock and fiat amounts swap argument
        // positions between buy and sell.
        return if (isBuy) {
            StockOrderRequest(symbol, currency, stockAmount, fiatAmount, OrderType.BUY)
        } else {
            StockOrderRequest(symbol, currency, fiatAmount, stockAmount, OrderType.SELL)
        }
    }

    private fun postBuyAmount(amountToSpend: BigDecimal, exchangeRate: BigDecimal, symbol: String) {
        // Fiat divided by price gives a share count at scale 8, e.g. 100 / 30 = 3.33333333. A zero
        // rate throws ArithmeticException.
        val amount = amountToSpend.divide(exchangeRate, 8, RoundingMode.HALF_UP)
        postAction { it.showEstimatedAmount(amount, symbol) }
    }

    private fun postSellAmount(
        amountToSpend: BigDecimal,
        exchangeRate: BigDecimal,
        currency: String
    ) {
        // No rounding is applied, so the scale is the sum of both scales, e.g. 2.5 × 40.10 =
        // 100.250.
        val amount = amountToSpend.multiply(exchangeRate)
        postAction { it.showEstimatedAmount(amount, currency) }
    }

    private fun showAmountSummary(
        isBuy: Boolean,
        amountToSpend: BigDecimal,
        currency: String,
        symbol: String
    ) {
        // prepareAmountSummary is posted before the buy or sell amount so the view is set up
        // first.
        postAction { it.prepareAmountSummary() }

        if (isBuy) {
            val formatted = MoneyFormatter.formatAmount(amountToSpend, currency)
            postAction { it.showBuyAmount(formatted) }
        } else {
            // Sell amounts are shown as raw BigDecimal.toString with the symbol appended, not
            // formatted. Some values may therefore appear in exponent notation.
            val amountWithSymbol = amountToSpend.toString() + " " + symbol
            postAction { it.showSellAmount(amountWithSymbol) }
        }
    }

    private fun checkTradeStatus(response: StockOrderResponse) {
        postAction { it.hideLoading() }

        // Only IN_PROGRESS and PENDING count as unfinished. Any other status shows the completed
        // screen.
        if (OrderStatus.IN_PROGRESS == response.processStatus || OrderStatus.PENDING == response.processStatus) {
            postAction { it.showOrderInProgress() }
        } else {
            postAction { it.showOrderCompleted() }
        }
    }

    private fun loadStockRates(symbol: String, currency: String, isBuy: Boolean, amountToSpend: BigDecimal) {
        // distinctUntilChanged drops consecutive equal rate objects, so the estimate is recomputed
        // only when the rates change.
        stockDetailsRepo.getStockRates(symbol, currency).distinctUntilChanged()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RatesConsumer(isBuy, symbol, amountToSpend, currency), ::handleError)
                .also { addDisposable(it) }
    }

    override fun previewTrade(isBuy: Boolean, amountToSpend: BigDecimal, symbol: String, currency: String) {
        // The summary is posted right away, while the estimate and rate arrive later on the main
        // thread.
        loadStockRates(symbol, currency, isBuy, amountToSpend)
        showAmountSummary(isBuy, amountToSpend, currency, symbol)
    }

    override fun openLink(url: String, titleResId: Int) {
        postAction { it.openWebPage(url, titleResId) }
    }

    override fun submitOrder(
        symbol: String,
        currency: String,
        stockAmount: BigDecimal,
        fiatAmount: BigDecimal,
        isBuy: Boolean
    ) {
        val orderRequest = buildOrderRequest(isBuy, symbol, currency, fiatAmount, stockAmount)
        postAction { it.showLoading() }

        stocksRepo.placeOrder(orderRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::checkTradeStatus, ::handleError)
                .also { addDisposable(it) }
    }
}
