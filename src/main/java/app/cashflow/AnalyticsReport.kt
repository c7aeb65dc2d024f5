package app.cashflow

import com.fenretia.wallet.commons.api.model.Currency
import java.util.Calendar

/**
 * One spending-analytics report as AnalyticsMapper builds it from the response: the currency and
 * query (type, period, optional dimension and option), the total amount as sent, the date range,
 * the type breakdowns, the per-period cashflow and the optional details.
 */
data class AnalyticsReport(
    val currency: Currency,
    val shouldShowCurrencyDropdown: Boolean,
    val type: CashflowType,
    val period: AnalyticsPeriod,
    val dimension: String?,
    val option: String?,
    val amount: String,
    val startDate: Calendar,
    val endDate: Calendar,
    val types: List<AnalyticsType>,
    val otherTypes: List<AnalyticsType>,
    val cashflowByPeriod: List<CashflowByPeriod>,
    val details: AnalyticsDetails?
)
