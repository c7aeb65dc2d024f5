/*
 * Wraps a Highcharts chart view that plots one price series for a crypto pair. renderChart runs a
 * fixed set of builders that write styling, tooltip and axis settings into the shared chartOptions
 * and priceSeries fields, then pushes them with setOptions. setCryptoChartData and setChartData
 * replace the series points, and setDifferentDecimalPlaces and setPeriodFormatter change one part
 * and push the options again. Crypto data becomes ChartEntry points that carry buy and sell rates
 * plus a marker on the highest and lowest point, which the tooltip text and two data labels read
 * by property name. Theme colours are read from the context and turned into hex or rgba values.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget

import L2.A_2
import L2.B_2
import L2.C_2
import L2.D_2
import L2.b_2
import L2.c_2
import L2.e_2
import L2.i_2
import L2.n_2
import L2.o_2
import L2.p_2
import L2.q_2
import L2.r_2
import L2.u_2
import L2.x_2
import L2.z_2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.annotation.Keep

import app.crypto.model.CryptoChartEntry
import app.crypto.repository.ChartPeriod
import app.fxrate.StringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.highsoft.highcharts.core.HIChartView
import com.fenretia.wallet.commons.api.model.Currency

import K2.a_2

import androidx.appcompat.widget.TintContextWrapper

import java.util.Locale

/**
 * The wrapper is unwrapped before the superclass is built. Only one level of TintContextWrapper
 * is removed.
 */
class ChartView(context: Context, attributeSet: AttributeSet?) : HIChartView(getActivity(context), attributeSet) {

    companion object {
        /**
         * Lives in the companion because the superclass constructor call cannot use instance
         * members; any other context is passed on unchanged.
         */
        fun getActivity(context: Context): Context {
            return when (context) {
                is TintContextWrapper -> context.baseContext
                else -> context
            }
        }
    }

    /**
     * Both objects are created once per view and changed in place by the methods below, so each
     * call builds on what earlier calls left in them.
     */
    private val priceSeries = p_2()
    private val chartOptions = r_2()

    /**
     * All builders run before the single setOptions call, so the chart gets one complete set of
     * options. With a null chartPeriod, any x-axis settings from an earlier call stay in
     * chartOptions.
     */
    fun renderChart(decimalPlaces: Int, chartPeriod: ChartPeriod?, strokeColor: Int, areMultipleValuesVisibleInTooltip: Boolean) {
        resetChartOptions(strokeColor)
        addPlaceholderSeries()
        configureTooltip(decimalPlaces, areMultipleValuesVisibleInTooltip)
        chartPeriod?.let { setXAxisPeriod(chartPeriod) }
        configureYAxis(decimalPlaces)
        setOptions(chartOptions)
    }

    /**
     * Unlike setChartData, this path also attaches the highest and lowest point labels, prefixed
     * with the currency's ticker.
     */
    fun setCryptoChartData(cryptoChartData: List<CryptoChartEntry>, isCryptoBuy: Boolean, quoteCurrency: Currency) {
        priceSeries.f(buildChartEntries(cryptoChartData, isCryptoBuy))
        chartOptions.j(arrayListOf<u_2>(priceSeries))
        setDataLabels(quoteCurrency.tickerOrCurrencyId)
        w()
    }

    /**
     * Add entries to the chart from a list of arrays of Number.
     */
    fun setChartData(chartData: List<Array<Number>>) {
        // Only the outer list is copied; the arrays inside are shared with the caller.
        priceSeries.f(ArrayList(chartData))
        chartOptions.j(arrayListOf<u_2>(priceSeries))
        w()
    }

    /**
     * Updates the stored count and rebuilds the y-axis labels in the same call, so both use the
     * same number of decimals.
     */
    fun setDifferentDecimalPlaces(decimalPlaces: Int) {
        applyDecimalPlaces(decimalPlaces)
        configureYAxis(decimalPlaces)
        setOptions(chartOptions)
    }

    fun setPeriodFormatter(chartPeriod: ChartPeriod) {
        setXAxisPeriod(chartPeriod)
        setOptions(chartOptions)
    }

    /**
     * The tooltip text and the data labels refer to these fields by name ({point.buyRate},
     * {point.sellRate}, absoluteExtremum), so renaming one breaks them. absoluteExtremum is a var
     * because buildChartEntries sets it after all points exist.
     */
    private data class ChartEntry(
        @Keep val x: Number,
        @Keep val y: Number,
        @Keep val sellRate: Number,
        @Keep val buyRate: Number,
        @Keep var absoluteExtremum: Number,
    )

    private fun hideTooltip() {
        chartOptions.i(
            o_2().apply {
                d(false)
            }
        )
    }

    private fun clearTitle() {
        chartOptions.m(
            A_2().apply {
                f("")
            }
        )
    }

    /**
     * Example: theme colour 0x80FF0000 gives "80ff0000", which is reordered to "#ff000080".
     */
    private fun toHexColor(colorResId: Int): String {
        var hexString = Integer.toUnsignedString(getThemeColor(context, colorResId), 16)
        // Move the alpha byte from the front (AARRGGBB) to the end (RRGGBBAA)
        if (hexString.length == 8) {
            hexString = hexString.substring(2) + hexString.substring(0, 2)
        }
        return "#$hexString"
    }

    private fun toRgbaColor(colorRes: Int): a_2 {
        // Alpha is scaled from 0..255 to 0..1; for example, 128 becomes about 0.502.
        val color = getThemeColor(context, colorRes)
        return a_2.c(
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255.0
        )
    }

    private fun buildTooltipFormat(): String {
        // Locale.ROOT keeps upper-casing the same on every device language, so a Turkish locale,
        // for example, does not change how 'i' is capitalised.
        val buyLabel = resources.getString(StringIds.buyRateLabel).uppercase(Locale.ROOT)
        val sellLabel = resources.getString(StringIds.sellRateLabel).uppercase(Locale.ROOT)
        // The placeholders are filled from the hovered point's buyRate and sellRate properties,
        // which only points built by buildChartEntries carry.
        return "$buyLabel <b>{point.buyRate}</b> <br/>$sellLabel <b>{point.sellRate}</b>"
    }

    private fun addPlaceholderSeries() {
        chartOptions.f(
            c_2().apply {
                l(arrayListOf<Number>(0, 0, 0, 0))
                m("line")
                g(toRgbaColor(ColorResources.chartBackground))
            }
        )
    }

    private fun resetChartOptions(strokeColor: Int) {
        disableSubtitle()
        disableLegend()
        hideTooltip()
        clearTitle()
        disableExporting()
        configureSeries(strokeColor)
    }

    private fun configureSeries(color: Int) {
        // Masking drops the alpha byte and %06x zero-pads to six digits, so 0xFF00A0FF becomes
        // "00a0ff".
        val hexColor = "%06x".format(color and 0xFFFFFF)

        priceSeries.apply {
            h(2)
            p(1)
            e(a_2.b(hexColor))
            m(true)
            l(false)
        }
    }

    private fun setXAxisPeriod(chartPeriod: ChartPeriod) {
        chartOptions.o(
            arrayListOf(
                C_2().apply {
                    h("datetime")
                    e(
                        n_2().apply {
                            applyPeriodFormat(chartPeriod, this)
                            i(
                                b_2().apply {
                                    d(toHexColor(ColorResources.chartText))
                                }
                            )
                        }
                    )
                    g(toRgbaColor(ColorResources.chartLine))
                    f(toRgbaColor(ColorResources.chartLine))
                },
            )
        )
    }

    private fun configureYAxis(decimalPlaces: Int) {
        chartOptions.p(
            arrayListOf(
                D_2().apply {
                    g(
                        n_2().apply {
                            g(false)
                            j(5.5)
                            k(-20)
                            d("left")
                            // With decimalPlaces 2 this yields "{value:,.2f}", a Highcharts number
                            // format with thousands separators and two decimals. Locale.ROOT keeps
                            // the inserted digit ASCII.
                            f(String.format(Locale.ROOT, "{value:,.%df}", decimalPlaces))
                            e(false)
                        }
                    )
                    k(false)
                    l(false)
                    f(0)
                    i(0)
                    m(
                        A_2().apply {
                            f("")
                        }
                    )
                }
            )
        )
    }

    private fun disableExporting() {
        chartOptions.l(
            z_2().apply {
                d(false)
            }
        )
    }

    private fun configureTooltip(decimalPlaces: Int, areMultipleValuesVisibleInTooltip: Boolean) {
        // The buy and sell text needs the extra point fields. The plain form shows only the
        // plotted y value.
        val tooltipFormat = if (areMultipleValuesVisibleInTooltip) {
            buildTooltipFormat()
        } else {
            "<b>{point.y}</b>"
        }
        chartOptions.n(
            B_2().apply {
                d(toRgbaColor(ColorResources.tooltipBackground))
                e(toRgbaColor(ColorResources.chartLine))
                m(tooltipFormat)
                o(
                    b_2().apply {
                        d(toHexColor(ColorResources.chartText))
                    }
                )
                p(decimalPlaces)
                f(16)
                // Highcharts date tokens: day of month, short month name, four-digit year, then
                // 24-hour time.
                q("%e %b %Y, %H:%M")
            }
        )

        priceSeries.i(
            q_2().apply { d(a_2.c(129, 30, 104, 1.0)) }
        )
    }

    private fun buildChartEntries(cryptoChartData: List<CryptoChartEntry>, isCryptoBuy: Boolean): ArrayList<ChartEntry> {
        val chartEntries = ArrayList<ChartEntry>(cryptoChartData.size)
        // Returning here keeps the reads of element 0 below from failing on an empty list.
        if (cryptoChartData.isEmpty()) {
            return chartEntries
        }
        var maxEntryIndex = 0
        var minEntryIndex = 0

        // Both extremes start at the first value, and the strict comparisons keep the first
        // occurrence on ties. For example, values 5, 8, 3, 8 give a max index of 1 and a min index
        // of 2.
        var maxValue = if (isCryptoBuy) cryptoChartData[0].buyPrice else cryptoChartData[0].sellPrice
        var minValue = maxValue

        cryptoChartData.forEachIndexed { index, chartEntry ->
            val xAndYChartValue = if (isCryptoBuy) chartEntry.buyPrice else chartEntry.sellPrice
            // sellRate and buyRate always hold both raw prices, whichever of them isCryptoBuy
            // picks for y.
            val rate = chartEntry.sellPrice
            val buyRate = chartEntry.buyPrice
            chartEntries.add(ChartEntry(chartEntry.date, xAndYChartValue, rate, buyRate, 0))

            if (xAndYChartValue > maxValue) {
                maxEntryIndex = index
                maxValue = xAndYChartValue
            }

            if (xAndYChartValue < minValue) {
                minEntryIndex = index
                minValue = xAndYChartValue
            }
        }

        chartEntries[maxEntryIndex].absoluteExtremum = 1
        // Written after the maximum. When all values are equal, both indexes stay 0 and entry 0
        // ends with -1, so it gets only the lower label. Every other entry keeps 0.
        chartEntries[minEntryIndex].absoluteExtremum = -1

        return chartEntries
    }

    private fun applyDecimalPlaces(decimalPlaces: Int) {
        chartOptions.e().p(decimalPlaces)
    }

    private fun applyPeriodFormat(chartPeriod: ChartPeriod, xAxisLabels: n_2) {
        // The when is used as a value with no else, so a new ChartPeriod constant will not compile
        // until it gets a format here. HOUR and DAY show time of day; longer periods show coarser
        // dates.
        xAxisLabels.f(
            when (chartPeriod) {
                ChartPeriod.HOUR, ChartPeriod.DAY -> {
                    "{value:%H:%M}"
                }
                ChartPeriod.WEEK, ChartPeriod.MONTH -> {
                    "{value:%e %b}"
                }
                ChartPeriod.YEAR -> {
                    "{value:%b %Y}"
                }
                ChartPeriod.FIVE_YEARS -> {
                    "{value:%Y}"
                }
            }
        )
    }

    private fun setDataLabels(quoteCurrency: String) {
        // One font setting is shared by both labels.
        val labelFontProperties = x_2().apply {
            d(12)
            e("normal")
        }

        val aboveOption = L2.j().apply {
            d("==")
            e("absoluteExtremum")
            // 1 matches the marker buildChartEntries writes on the highest point, and the -1 below
            // matches the lowest. Points marked 0 match neither.
            f(1)
        }

        // {point.y} is the value plotted for that point, so the label shows the price chosen by
        // isCryptoBuy.
        val aboveFormatLabel = "$quoteCurrency {point.y}"

        val aboveLabel = L2.g().apply {
            e(true)
            h(labelFontProperties)
            i("bottom")
            g(aboveFormatLabel)
            f(aboveOption)
            d(toHexColor(ColorResources.chartText))
        }

        val belowOption = L2.j().apply {
            d("==")
            e("absoluteExtremum")
            f(-1)
        }

        val belowFormatLabel = "$quoteCurrency {point.y}"

        val belowLabel = L2.g().apply {
            e(true)
            h(labelFontProperties)
            i("top")
            g(belowFormatLabel)
            f(belowOption)
            d(toHexColor(ColorResources.chartText))
        }

        priceSeries.g(arrayListOf(aboveLabel, belowLabel))
    }

    private fun disableLegend() {
        chartOptions.g(
            e_2().apply {
                d(false)
            }
        )
    }

    private fun disableSubtitle() {
        chartOptions.h(
            i_2().apply {
                d(false)
            }
        )
    }
}
