/*
 * Gathers what one analytics view shows; hasNoData treats it as empty when types is empty and
 * every period's cashflow is zero.
 */
package app.analytics5

import app.model3.OtherType

data class AnalyticsUiModel(
        val amount: String,
        val formattedAmount: String,
        val type: String,
        val formattedPeriod: String,
        val types: List<CardUiModel>,
        val otherTypes: List<OtherType>,
        val cashflowByPeriod: List<CashflowByPeriodUiModel>,
        val details: AnalyticsDetailsUiModel?,
        val shouldShowCurrencyDropdown: Boolean
)
