/*
 * Immutable data class holding a withdrawal preview: permission and purpose flags, fee and FX
 * figures, processing days, consents and currency options.
 */
package app.withdraw

import app.payment.Amount2
import app.withdraw.FeeDescription as FeeDescriptionDomainModel
import java.math.BigDecimal

/**
 * Only fxFactor, incomeSourceOptions, feeDescription and feeConfiguration may be null; every other
 * field is always set.
 */
data class WithdrawPreviewDomainModel(
    val hasPermission: Boolean,
    val isPurposeRequired: Boolean,
    val fxFactor: BigDecimal?,
    val displayFeeAmount: BigDecimal,
    val incomeSourceOptions: List<String>?,
    val daysForProcessing: Int,
    val displayFxRate: BigDecimal,
    val processingCurrency: String,
    val consents: List<Consent>,
    val feeDescription: FeeDescriptionDomainModel?,
    val feeConfiguration: Amount2?,
    val convertedAmount: BigDecimal,
    val supportedProcessingCurrencies: List<String>,
) {
}
