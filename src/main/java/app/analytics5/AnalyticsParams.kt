/*
 * Bundles the inputs for one analytics request: currency, cashflow type, period, chart type, and
 * an optional dimension and option.
 */
package app.analytics5

import app.cashflow.AnalyticsPeriod
import app.cashflow.CashflowType

data class AnalyticsParams(val currency: String,
                           val type: CashflowType,
                           val period: AnalyticsPeriod,
                           val dimension: String?,
                           val option: String?,
                           val chartType: ChartType)
