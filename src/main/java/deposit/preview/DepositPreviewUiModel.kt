/*
 * Bundles what a deposit preview shows: an Int header image, text fields, disclaimers, consents
 * and processing currencies.
 */
package deposit.preview

import deposit.disclaimer.DisclaimerUiModel

/**
 * Amounts, fee, total and conversion rate are plain Strings, so any formatting happens before this
 * model is built.
 */
data class DepositPreviewUiModel(
    val headerImage: Int,
    val headerTitle: String,
    val depositAmountTitle: String,
    val processingTime: String,
    val useAt: String,
    val fee: String,
    val feeInfo: String?,
    val total: String,
    val disclaimers: List<DisclaimerUiModel>,
    val consents: List<DepositPreviewConsentUiModel>,
    val amountToDeposit: String,
    val conversionRate: String,
    val conversionInfo: String,
    val processingCurrencies: List<String>,
)
