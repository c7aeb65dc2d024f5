/*
 * Fetches cash-flow analytics reports at three levels of detail and maps each raw response into an
 * AnalyticsReport for the requested currency. The overloads query by period only, by period and
 * dimension, or by period, dimension and option.
 */
package app.analytics2

import analytics.api.AnalyticsApi
import app.cashflow.AnalyticsPeriod
import app.cashflow.AnalyticsReport
import app.cashflow.CashflowType
import com.fenretia.wallet.commons.api.model.Currency
import survey.mapper.AnalyticsMapper

class AnalyticsRepository(
    private val analyticsService: AnalyticsApi,
    private val analyticsMapper: AnalyticsMapper
) {

    /**
     * Type and period are sent as enum names, not ordinals, so renaming a CashflowType or
     * AnalyticsPeriod constant changes the value the server receives.
     */
    suspend fun get(
        currency: Currency,
        type: CashflowType,
        period: AnalyticsPeriod,
        dimension: String,
        option: String
    ): AnalyticsReport = analyticsService.getAnalyticsByOption(
        currency = currency.id,
        type = type.name,
        period = period.name,
        dimension = dimension,
        option = option
    ).let { analyticsMapper.map(it, currency) }

    suspend fun get(
        currency: Currency,
        type: CashflowType,
        period: AnalyticsPeriod,
        dimension: String
    ): AnalyticsReport = analyticsService.getAnalyticsByDimension(
        currency = currency.id,
        type = type.name,
        period = period.name,
        dimension = dimension
    ).let { analyticsMapper.map(it, currency) }

    suspend fun get(
        currency: Currency,
        type: CashflowType,
        period: AnalyticsPeriod
    ): AnalyticsReport = analyticsService.getAnalytics(
        currency = currency.id,
        type = type.name,
        period = period.name
    ).let { analyticsMapper.map(it, currency) }
}
