package app.cashflow

import java.math.BigDecimal

/**
 * The details section of an analytics report: transaction count, average amount, e-mail and the
 * main and other merchant lists (empty when the response has none).
 */
data class AnalyticsDetails(
    val transactionCount: Int?,
    val averageAmount: BigDecimal?,
    val email: String?,
    val merchants: List<AnalyticsMerchant>,
    val otherMerchants: List<AnalyticsMerchant>
)
