/*
 * Builds the AnalyticsUiModel for one report and keeps no state between calls. Every amount is
 * formatted with the report currency's id and decimal places, the date range with the device's
 * default locale, and titles and merchant counts from string resources. Type rows are delegated to
 * TypeItemMapper, which uses the dimension, cashflow type and chart type to pick their colors,
 * actions and icons. Other types, details, merchants and per-period points are converted by the
 * private helpers below.
 */
package analytics.ui.mapper

import android.content.res.Resources
import app.analytics.StringResources
import app.analytics5.AnalyticsDetailsUiModel
import app.analytics5.AnalyticsUiModel
import app.analytics5.CashflowByPeriodUiModel
import app.analytics5.ChartType
import app.cashflow.AnalyticsDetails
import app.cashflow.AnalyticsMerchant
import app.cashflow.AnalyticsReport
import app.cashflow.AnalyticsType
import app.cashflow.CashflowByPeriod
import app.cashflow.CashflowType
import app.model3.OtherType
import analytics.ui.AnalyticsMerchantUiModel
import com.fenretia.wallet.belvolio.ui.common.utils.DateRangeFormatter
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

class SummaryUiMapper(
    private val cardUiMapper: TypeItemMapper,
    private val resources: Resources,
    private val dateRangeFormatter: DateRangeFormatter,
    private val amountFormatter: AmountFormatter,
) {

    /**
     * The title comes from the report's own type, while the type argument is used only as typeKey
     * for the type rows. The two can differ without affecting each other.
     */
    fun toUiModel(analytics: AnalyticsReport, dimension: String?, type: CashflowType, chartType: ChartType): AnalyticsUiModel {
        return AnalyticsUiModel(
            amount = analytics.amount,
            formattedAmount = formatSum(analytics.amount.toBigDecimal(), analytics.currency),
            type = resolveTypeTitle(analytics.type),
            formattedPeriod = formatDateRange(analytics.startDate, analytics.endDate),
            types = cardUiMapper.toItems(
                types = analytics.types,
                currency = analytics.currency,
                dimension = dimension,
                typeKey = type,
                chartType = chartType,
            ),
            otherTypes = otherTypeItems(analytics.otherTypes, analytics.currency),
            details = buildDetails(analytics.details, analytics.currency),
            cashflowByPeriod = cashflowPoints(analytics.cashflowByPeriod),
            shouldShowCurrencyDropdown = analytics.shouldShowCurrencyDropdown,
        )
    }

    /**
     * The default locale is read on each call, so output follows whatever locale is current when
     * the report is mapped.
     */
    private fun formatDateRange(startDate: Calendar, endDate: Calendar): String =
        dateRangeFormatter.format(startDate, endDate, Locale.getDefault())

    private fun formatSum(sum: BigDecimal, currency: Currency): String =
        amountFormatter.format(sum, currency.id, currency.decimalPlaces)

    private fun cashflowPoints(cashflowByPeriod: List<CashflowByPeriod>) =
        cashflowByPeriod.map { CashflowByPeriodUiModel(
            name = it.name,
            income = it.income,
            spending = it.spending,
        ) }

    /**
     * A missing details block gives null rather than an empty model. Within it, a null
     * averageAmount stays null instead of being formatted.
     */
    private fun buildDetails(details: AnalyticsDetails?, currency: Currency): AnalyticsDetailsUiModel? {
        if (details == null) return null

        return AnalyticsDetailsUiModel(
            transactionCount = details.transactionCount,
            averageAmount = details.averageAmount?.let { formatSum(it, currency) },
            email = details.email,
            merchants = merchantItems(details.merchants, currency),
            otherMerchants = merchantItems(details.otherMerchants, currency),
        )
    }

    /**
     * The transaction count is turned into a String before being passed as a format argument. The
     * resource's placeholder therefore has to accept a string; a numeric conversion such as %d
     * would throw at format time.
     */
    private fun merchantItems(merchants: List<AnalyticsMerchant>, currency: Currency): List<AnalyticsMerchantUiModel> {
        return merchants.map { merchant ->
            AnalyticsMerchantUiModel(
                name = merchant.name,
                amount = formatSum(merchant.amount, currency),
                transactionCount = resources.getString(
                    StringResources.merchantCountFormat,
                    merchant.transactionCount.toString(),
                ),
            )
        }
    }

    /**
     * Each other type keeps its key, uses its name as the label and gets its amount formatted in
     * the report currency. The output has the same order and size as the input.
     */
    private fun otherTypeItems(otherTypes: List<AnalyticsType>, currency: Currency): List<OtherType> {
        return otherTypes.map { otherType ->
            OtherType(
                key = otherType.key,
                label = otherType.name,
                amount = formatSum(otherType.amount.toBigDecimal(), currency),
            )
        }
    }

    /**
     * The when is exhaustive over CashflowType, so adding a value to that enum requires a title
     * branch here.
     */
    private fun resolveTypeTitle(type: CashflowType): String =
        when (type) {
            CashflowType.INCOME -> resources.getString(StringResources.incomeTitle)
            CashflowType.SPENDING -> resources.getString(StringResources.spendingTitle)
            CashflowType.CASHFLOW -> resources.getString(StringResources.cashflowTitle)
        }
}
