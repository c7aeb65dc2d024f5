/*
 * Maps HomeWidgetAnalytics to the widget UI model. Income, spending and net cashflow are formatted
 * with the source currency's code and decimal places. Income and spending also pass through raw
 * with their color attributes, and the target month becomes a month-year label.
 */
package app.summary

import analytics.ui.mapper.AmountFormatter
import app.cashflow.HomeWidgetAnalytics
import app.homewidget.HomeWidgetAnalyticsUiModel
import app.resources2.ColorResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SummaryMapper(private val amountFormatter: AmountFormatter) {

    /**
     * Builds a new formatter on every call, using the device's default locale.
     */
    private fun formatMonthYear(calendar: Calendar): String =
        SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(calendar.time)

    fun toUiModel(from: HomeWidgetAnalytics) = HomeWidgetAnalyticsUiModel(
        amountFormatter.format(from.income, from.currency.code, from.currency.decimalPlaces),
        from.income,
        ColorResources.incomeColorAttrId,
        amountFormatter.format(from.spending, from.currency.code, from.currency.decimalPlaces),
        from.spending,
        ColorResources.spendingColorAttrId,
        amountFormatter.format(from.netCashflow, from.currency.code, from.currency.decimalPlaces),
        from.dayInTargetMonth?.let { formatMonthYear(it) } ?: ""
    )
}
