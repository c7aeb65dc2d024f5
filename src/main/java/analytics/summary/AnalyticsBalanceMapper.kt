/*
 * Builds home-widget analytics from an AnalyticsReport. Income and spending are looked up among
 * the report's typed entries, and the total and start date are copied over with the given
 * currency.
 */
package analytics.summary

import app.cashflow.AnalyticsReport
import app.cashflow.CashflowType
import app.cashflow.HomeWidgetAnalytics
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

class AnalyticsBalanceMapper {

    /**
     * Matches an entry whose key equals the CashflowType enum name. A missing entry or a null
     * amount gives zero.
     */
    private fun findAmount(analytics: AnalyticsReport, analyticsTypeKey: CashflowType): BigDecimal {
        return analytics.types.find {
            it.key == analyticsTypeKey.name
        }?.amount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    }

    fun buildBalance(from: AnalyticsReport, currency: Currency): HomeWidgetAnalytics {
        return HomeWidgetAnalytics(
            currency,
            findAmount(from, CashflowType.INCOME),
            findAmount(from, CashflowType.SPENDING),
            BigDecimal(from.amount),
            from.startDate
        )
    }
}
