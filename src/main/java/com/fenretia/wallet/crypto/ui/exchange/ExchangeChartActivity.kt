/*
 * Shows a price chart screen for one currency pair. start packs the base and quote currencies, the
 * current price and the buy flag into the intent, and onCreate reads them back under the same
 * keys. onCreate then configures the chart and six period tabs and asks the presenter to show the
 * current price. Tab selections go back to the presenter through setCurrencyPair, and the
 * presenter answers through the view callbacks such as showChart, hideChart, showPriceChange and
 * showLoadingState. Chart data is handed to the chart 500 ms after showChart makes it visible.
 */
package com.fenretia.wallet.crypto.ui.exchange

import activityresult.getRequiredParcelableExtra
import activityresult.getRequiredSerializableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.contentswitcher.SlidingSegmentedControlView
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.crypto.ui.dashboard.widget.ChartView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper
import app.fxrate.StringIds
import fxrate.ViewIds
import java.math.BigDecimal
import app.crypto.model.CryptoChartEntry
import app.crypto.repository.ChartPeriod
import app.binding2.AssetChartBinding

internal class ExchangeChartActivity :
    InjectedExchangeChartActivity<CryptoExchangeDetailView, ExchangeChartContract>(),
    CryptoExchangeDetailView {

    /**
     * Assigned in onCreate before any other use; a view callback arriving before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AssetChartBinding

    override val viewModelClass: Class<ExchangeChartContract> = ExchangeChartContract::class.java

    override fun getScreenType(): NextStep = NextStep.PIN

    companion object {
        @MethodMarker
        fun start(
            context: Context,
            baseCurrency: Currency,
            quoteCurrency: Currency,
            currentPrice: BigDecimal,
            isCryptoBuy: Boolean,
        ) {
            // The four extra keys must match the ones read in onCreate. FLAG_ACTIVITY_CLEAR_TOP
            // reuses an instance of this screen already in the task and clears the activities
            // above it.
            context.startActivity(
                Intent(context, ExchangeChartActivity::class.java)
                    .putExtra("baseCurrency", baseCurrency)
                    .putExtra("quoteCurrency", quoteCurrency)
                    .putExtra("currentPrice", currentPrice)
                    .putExtra("isCryptoBuy", isCryptoBuy)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AssetChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        // The getRequired helpers are used for both currencies and the price, whereas isCryptoBuy
        // below falls back to false when absent.
        val baseCurrency = getRequiredParcelableExtra<Currency>("baseCurrency")
        val quoteCurrency = getRequiredParcelableExtra<Currency>("quoteCurrency")
        // The price's scale becomes the chart's rate scale. For example, BigDecimal("1234.50") has
        // scale 2, so renderChart receives 2.
        val currentPrice = getRequiredSerializableExtra("currentPrice") as BigDecimal
        val isCryptoBuy = intent.getBooleanExtra("isCryptoBuy", false)
        // The chart and tabs are configured before the presenter is asked to show the price, so
        // the views exist in their initial state when callbacks arrive.
        setupChartControls(baseCurrency, quoteCurrency, currentPrice.scale(), isCryptoBuy)
        presenter.showCurrentPrice(quoteCurrency, baseCurrency, currentPrice, isCryptoBuy)
    }

    private fun setupChartControls(
        baseCurrency: Currency,
        quoteCurrency: Currency,
        rateScale: Int,
        isCryptoBuy: Boolean,
    ) {
        // The chart starts on ChartPeriod.DAY, coloured by the base currency's id.
        binding.chart.renderChart(
            rateScale,
            ChartPeriod.DAY,
            CurrencyMapper.getCryptoColorForCurrency(this@ExchangeChartActivity, baseCurrency.id),
            true
        )

        with(binding.segmentedControl) {
            setUp(
                SlidingSegmentedControlView.Item(ViewIds.firstPeriodTab, StringIds.firstPeriodTabTitle),
                SlidingSegmentedControlView.Item(ViewIds.secondPeriodTab, StringIds.secondPeriodTabTitle),
                SlidingSegmentedControlView.Item(ViewIds.thirdPeriodTab, StringIds.thirdPeriodTabTitle),
                SlidingSegmentedControlView.Item(ViewIds.fourthPeriodTab, StringIds.fourthPeriodTabTitle),
                SlidingSegmentedControlView.Item(ViewIds.fifthPeriodTab, StringIds.fifthPeriodTabTitle),
                SlidingSegmentedControlView.Item(ViewIds.sixthPeriodTab, StringIds.sixthPeriodTabTitle)
            )
            // Preselects index 1 among the six items set up above.
            setSelectedTab(1)

            // The listener's value is passed on as the Int period for the presenter, together with
            // the pair and buy flag captured from onCreate.
            setOnTabSelectedListener {
                requestChartData(this@ExchangeChartActivity, baseCurrency, quoteCurrency, isCryptoBuy, it)
            }
        }
    }

    override fun showChart(
        chartData: List<CryptoChartEntry>,
        chartPeriod: ChartPeriod,
        isCryptoBuy: Boolean,
        quoteCurrency: Currency,
    ) {
        // The second text view and the chart are shown alternately; hideChart reverses both.
        binding.secondTextView.visibility = View.GONE
        with(binding.chart) {
            visibility = View.VISIBLE
            // Data is applied after a short delay once the chart has become visible
            postDelayed({ applyChartData(this, chartData, isCryptoBuy, quoteCurrency, chartPeriod) }, 500)
        }
    }

    override fun hideChart() {
        binding.secondTextView.visibility = View.VISIBLE
        binding.chart.visibility = View.GONE
    }

    override fun showDisclaimer(cryptoDisclaimerContent: String) {
        with(binding.firstTextView) {
            text = cryptoDisclaimerContent
            visibility = View.VISIBLE
        }
    }

    override fun setTitle(title: String) {
        binding.toolbar.toolbar.title = title
    }

    /**
     * Hides only the disclaimer text; the chart and price views keep their current state.
     */
    override fun showError() {
        binding.firstTextView.visibility = View.GONE
    }

    override fun setCryptoName(name: String) {
        binding.assetPrice.setAssetName(name)
    }

    override fun setIconRes(@DrawableRes iconResId: Int) {
        binding.assetPrice.setIcon(iconResId)
    }

    override fun setCurrentPrice(currentPrice: String) {
        binding.assetPrice.setPrice(currentPrice)
    }

    override fun showPriceChange(cryptoPriceChange: String, state: ValueChangeView.ValueChangeState) {
        with(binding.assetPrice) {
            setArrowVisible(true)
            setChangeState(state)
            setChange(cryptoPriceChange)
        }
    }

    /**
     * Unlike showPriceChange, this leaves the arrow's visibility untouched and shows a neutral
     * state with placeholder text.
     */
    override fun showLoadingState() {
        with(binding.assetPrice) {
            setChangeState(ValueChangeView.ValueChangeState.NEUTRAL)
            setChange(context.getString(StringIds.priceChangePlaceholder))
        }
    }

    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        // The action bar's own title is turned off, so setTitle writes straight to the binding's
        // toolbar instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Sets the entries first, then the period formatter for the period they belong to.
     */
    private fun applyChartData(
        chart: ChartView,
        chartData: List<CryptoChartEntry>,
        isCryptoBuy: Boolean,
        quoteCurrency: Currency,
        chartPeriod: ChartPeriod,
    ) {
        chart.setCryptoChartData(
            chartData,
            isCryptoBuy,
            quoteCurrency
        )
        chart.setPeriodFormatter(chartPeriod)
    }

    /**
     * Takes the activity explicitly and forwards to its presenter, with the period as the first
     * argument of setCurrencyPair.
     */
    private fun requestChartData(
        activity: ExchangeChartActivity,
        baseCurrency: Currency,
        quoteCurrency: Currency,
        isCryptoBuy: Boolean,
        period: Int,
    ) {
        activity.presenter.setCurrencyPair(
            period,
            baseCurrency,
            quoteCurrency,
            isCryptoBuy
        )
    }
}
