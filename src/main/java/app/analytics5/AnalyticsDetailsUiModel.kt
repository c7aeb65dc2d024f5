/*
 * Carries optional analytics details; every field is nullable, so callers must handle absent
 * values.
 */
package app.analytics5

import analytics.ui.AnalyticsMerchantUiModel

data class AnalyticsDetailsUiModel(
        val transactionCount: Int?,
        val averageAmount: String?,
        val email: String?,
        val merchants: List<AnalyticsMerchantUiModel>?,
        val otherMerchants: List<AnalyticsMerchantUiModel>?,
)
