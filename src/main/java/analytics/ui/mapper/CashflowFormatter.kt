/*
 * Builds chart models for the cashflow view: a column chart with an income and a spending series
 * over the periods, and one segment per card. Every bar and segment is sized by the absolute
 * amount while its label, produced by AmountFormatter, keeps the sign. A series whose amounts are
 * all zero is left out, so the chart can hold two, one or no series. The optional title parses a
 * string amount and formats it the same way.
 */
package analytics.ui.mapper

import android.content.res.Resources
import app.analytics.StringRes2
import app.analytics5.CardUiModel
import app.analytics5.CashflowByPeriodUiModel
import app.analytics5.EvraRelModel
import app.chart.model.ColumnChartData
import app.chart.model.ColumnChartSeries
import app.chart.model.ColumnChartTopText
import app.chart.model.ColumnChartValue
import app.chart.model.SegmentData
import app.chart.model.SegmentValue
import app.resources2.ColorResources
import java.math.BigDecimal

class CashflowFormatter(
    private val resources: Resources,
    private val amountFormatter: AmountFormatter
) {

    private fun toChartValues(
        amounts: List<BigDecimal>,
        currency: EvraRelModel
    ): List<ColumnChartValue>? {
        // compareTo ignores scale, so 0 and 0.00 both count as zero where equals would not; an
        // empty list also gives null.
        val hasData = amounts.any { it.compareTo(BigDecimal.ZERO) != 0 }
        if (!hasData) return null

        // A negative amount still draws as a positive bar; only its label shows the minus.
        return amounts.map { amount ->
            ColumnChartValue(
                numeric = amount.abs(),
                displayName = amountFormatter.format(
                    amount = amount,
                    currencyId = currency.id,
                    currencyDecimalPlaces = currency.decimalPlaces
                )
            )
        }
    } 
    /**
     * Returns null when every period's income is zero or there are no periods.
     */
    fun incomeValues(
        cashflowByPeriod: List<CashflowByPeriodUiModel>,
        currency: EvraRelModel
    ): List<ColumnChartValue>? =
        toChartValues(cashflowByPeriod.map { it.income }, currency)

    fun spendingValues(
        cashflowByPeriod: List<CashflowByPeriodUiModel>,
        currency: EvraRelModel
    ): List<ColumnChartValue>? =
        toChartValues(cashflowByPeriod.map { it.spending }, currency)

    fun buildChartData(
        formattedPeriod: String,
        amount: String,
        currency: EvraRelModel,
        cashflowByPeriod: List<CashflowByPeriodUiModel>,
        shouldShowTitle: Boolean
    ): ColumnChartData {
        // Labels cover every period even when series are dropped; each value list has one entry
        // per period in the same order, so indices line up with these categories.
        val labels = ArrayList(cashflowByPeriod.map { it.name })
        val incomeValues = incomeValues(cashflowByPeriod, currency)
        val spendingValues = spendingValues(cashflowByPeriod, currency)

        val incomeSeries = if (incomeValues != null) {
            ColumnChartSeries(
                name = resources.getString(StringRes2.n0),
                color = ColorResources.y,
                values = incomeValues
            )
        } else {
            null
        }

        val spendingSeries = if (spendingValues != null) {
            ColumnChartSeries(
                name = resources.getString(StringRes2.r0),
                color = ColorResources.u,
                values = spendingValues
            )
        } else {
            null
        }

        // The amount string is parsed only when a title is shown; a non-numeric string makes
        // BigDecimal throw NumberFormatException.
        val topText = if (shouldShowTitle) {
            ColumnChartTopText(
                title = amountFormatter.format(
                    amount = BigDecimal(amount),
                    currencyId = currency.id,
                    currencyDecimalPlaces = currency.decimalPlaces
                ),
                subtitle = formattedPeriod
            )
        } else {
            null
        }

        // listOfNotNull keeps income ahead of spending and removes whichever series was null.
        return ColumnChartData(
            topText = topText,
            series = listOfNotNull(incomeSeries, spendingSeries),
            xAxisCategories = labels
        )
    }

    /**
     * Unlike the column series, segments are built for every card, including ones whose amount is
     * zero.
     */
    fun toSegments(types: List<CardUiModel>, currency: EvraRelModel): List<SegmentData> =
        types.map { type ->
            SegmentData(
                name = type.title,
                value = SegmentValue(
                    numeric = BigDecimal(type.amount).abs(),
                    displayName = amountFormatter.format(
                        amount = BigDecimal(type.amount),
                        currencyId = currency.id,
                        currencyDecimalPlaces = currency.decimalPlaces
                    )
                ),
                color = type.backgroundIconColor
            )
        }
}
