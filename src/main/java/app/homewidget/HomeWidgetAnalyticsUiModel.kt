package app.homewidget

import androidx.annotation.AttrRes
import java.math.BigDecimal

/**
 * What the analytics home widget shows, as built by SummaryMapper: each amount formatted for display
 * with its raw value and the theme colour attribute it is drawn in, the net cash flow text and the
 * "MMM yyyy" period label (empty when there is no target month).
 */
data class HomeWidgetAnalyticsUiModel(
    val income: String,
    val incomeValue: BigDecimal,
    @AttrRes val incomeColorAttrId: Int,
    val spending: String,
    val spendingValue: BigDecimal,
    @AttrRes val spendingColorAttrId: Int,
    val netCashflow: String,
    val period: String
)
