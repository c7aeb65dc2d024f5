/*
 * Builds an AnalyticsReport from a network AnalyticsResponse plus a currency supplied by the
 * caller. map parses the type and period strings into enums and the dates into calendars, maps
 * list entries through the private helpers, and hands the optional details block to DetailsMapper.
 */
package survey.mapper

import app.cashflow.AnalyticsPeriod
import app.cashflow.AnalyticsReport
import app.cashflow.AnalyticsType
import app.cashflow.CashflowByPeriod
import app.cashflow.CashflowType
import com.fenretia.wallet.belvolio.data.network.model.AnalyticsResponse
import com.fenretia.wallet.belvolio.data.network.model.AnalyticsTypeResponse
import com.fenretia.wallet.belvolio.data.network.model.CashflowByPeriodResponse
import com.fenretia.wallet.commons.api.model.Currency
import activityresult.parseLocalIsoCalendar
import java.math.BigDecimal
import java.util.Locale

class AnalyticsMapper(private val detailsMapper: DetailsMapper) {

    /**
     * A null list yields an empty list rather than null; name, amount and key are copied as they
     * are.
     */
    private fun mapAnalyticsTypes(from: List<AnalyticsTypeResponse>?): List<AnalyticsType> = from
        ?.map { AnalyticsType(it.name, it.amount, it.key) }
        ?: emptyList()

    /**
     * Income and spending are converted to BigDecimal; a missing list maps to an empty one.
     */
    private fun mapCashflows(from: List<CashflowByPeriodResponse>?): List<CashflowByPeriod> =
        from?.map {
            CashflowByPeriod(
                it.key,
                it.name,
                BigDecimal(it.income),
                BigDecimal(it.spending)
            )
        }
            ?: emptyList()

    fun map(from: AnalyticsResponse, currency: Currency): AnalyticsReport {
        // A null from parseLocalIsoCalendar for either date makes checkNotNull throw
        // IllegalStateException; absent details map to null without calling DetailsMapper.
        return AnalyticsReport(
            currency,
            false,
            // Unknown enum names fail the mapping with IllegalStateException
            checkNotNull(
                try {
                    // Upper-casing with Locale.ROOT matches enum constant names the same way on
                    // every device locale, so lowercase input still resolves.
                    enumValueOf<CashflowType>(from.type.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    null
                }
            ),
            checkNotNull(
                try {
                    enumValueOf<AnalyticsPeriod>(from.period.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    null
                }
            ),
            from.dimension,
            from.option,
            from.amount,
            checkNotNull(parseLocalIsoCalendar(from.startDate)),
            checkNotNull(parseLocalIsoCalendar(from.endDate)),
            mapAnalyticsTypes(from.types),
            mapAnalyticsTypes(from.otherTypes),
            mapCashflows(from.cashflowByPeriod),
            from.details?.let { detailsMapper.map(it) }
        )
    }
}
