/*
 * Displays a stock's price chart with its name, current rate and rate change, for a base currency
 * and trade direction taken from the intent. onCreate() builds the binding, wires the period
 * toggle and styles the chart, then asks the presenter to load data for the default DAY period.
 * The presenter pushes results back through the show methods, and it must call showQuoteCurrency()
 * before showChartData(). Later period taps send the chosen period back to the presenter, together
 * with the base and quote currency ids.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.chart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.crypto.repository.ChartPeriod
import app.crypto.market.ChartPeriodMapper
import com.solvibex.skrillpayments.databinding.ActivityStockExchangeChartBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.data.model.stocks.StockHistoricalData
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity

class StockExchangeChartActivity :
    BaseMvpActivity<StockExchangeChartView, StockExchangeChartPresenter>(),
    StockExchangeChartView {

    private lateinit var binding: ActivityStockExchangeChartBinding
    /**
     * Set only by showQuoteCurrency(). showChartData() reads it and throws if it runs before the
     * presenter supplies the currency. The period listener ignores changes until it is set.
     */
    private lateinit var quoteCurrency: Currency
    /**
     * Defaults to true when the extra is absent, and is only forwarded to the presenter.
     */
    private val isBuyStock: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_IS_BUY_STOCK", true)
    }
    /**
     * Read lazily, so a missing extra throws at the loadInitialData() call in onCreate().
     */
    private val baseCurrencyId: String by lazy {
        intent.getStringExtra("EXTRA_BASE_CURRENCY_ID") ?: throw IllegalStateException(
            "You should start this activity by using its static " +
                    "method start()!"
        )
    }
    /**
     * Current chart period, starting at DAY. The toggle updates it, and both showChartData() and
     * applyChartStyle() read it.
     */
    private var period = ChartPeriod.DAY

    companion object {
        @JvmStatic
        fun start(from: Context, isBuyStock: Boolean, baseCurrencyId: String) {
            val intent = Intent(from, StockExchangeChartActivity::class.java)
            intent.putExtra("EXTRA_IS_BUY_STOCK", isBuyStock)
            intent.putExtra("EXTRA_BASE_CURRENCY_ID", baseCurrencyId)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupPeriodSelector() and applyChartStyle() run, because
        // both of them touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_exchange_chart)

        setToolbar(R.id.toolbar, true)
        // The action bar's own title is turned off, and showTitle() fills tvToolbarTitle instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setupPeriodSelector()
        applyChartStyle()

        presenter.loadInitialData(isBuyStock, baseCurrencyId, period)
    }

    override fun showTitle(title: String) {
        binding.tvToolbarTitle.text = title
    }

    override fun showStockName(stockName: String) {
        binding.tvStockName.text = stockName
    }

    override fun showStocksNotAvailable() {
        // Replaces the rate-change text with a fixed message in black_900, overriding any color
        // that showStockRateChange() set.
        val errorColor = ContextCompat.getColor(this, R.color.black_900)
        binding.tvStockRateChange.text = getString(R.string.stocks_not_available)
        binding.tvStockRateChange.setTextColor(errorColor)
    }

    override fun showStockRateChange(stockRateChange: String, @ColorRes textColorRes: Int) {
        val color = ContextCompat.getColor(this, textColorRes)
        binding.tvStockRateChange.text = stockRateChange
        binding.tvStockRateChange.setTextColor(color)
    }

    override fun showStockRate(stockRate: String) {
        binding.tvCurrentPrice.text = stockRate
    }

    override fun showQuoteCurrency(quoteCurrency: Currency) {
        this.quoteCurrency = quoteCurrency
    }

    override fun showChartData(chartData: List<StockHistoricalData>) {
        // The inverse of showChartError(): hides the error message and shows the chart.
        binding.tvNotLoadedErrorMessage.visibility = View.INVISIBLE
        binding.cvStockPrice.visibility = View.VISIBLE
        // Decimal places and the period formatter come from the current quoteCurrency and period,
        // so the chart follows the last selected period.
        binding.cvStockPrice.setDifferentDecimalPlaces(quoteCurrency.decimalPlaces)
        binding.cvStockPrice.setData(chartData, quoteCurrency)
        binding.cvStockPrice.setPeriodFormatter(period)
    }

    override fun showChartError() {
        binding.cvStockPrice.visibility = View.INVISIBLE
        binding.tvNotLoadedErrorMessage.visibility = View.VISIBLE
    }

    override val presenterClass: Class<StockExchangeChartPresenter> get() {
        return StockExchangeChartPresenter::class.java
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    private fun setupPeriodSelector() {
        binding.chartPeriodSelector.vToggle.setOnCheckedChangeListener { _, checkedId ->
            if (!::quoteCurrency.isInitialized) return@setOnCheckedChangeListener
            // Maps the checked button id to a period and keeps it, so the next showChartData()
            // call formats for that period.
            period = ChartPeriodMapper.fromId(checkedId)
            presenter.onPeriodSelected(baseCurrencyId, quoteCurrency.id, period)
        }
    }

    private fun applyChartStyle() {
        // The chart is styled only once, with the initial period. Later period changes only update
        // the formatter in showChartData().
        binding.cvStockPrice.applyStyle(period, R.color.black_600)
    }
}
