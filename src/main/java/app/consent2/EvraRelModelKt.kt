/*
 * Extension functions that fill a DepositAmountUiModel with account limits, verification flags and
 * currency-formatted amounts. Account limits come either from another model via
 * withUiModelAmounts, which falls back to zero and false when that model is null, or from explicit
 * values via withAccountLimits, which also formats them. withCurrency then widens the displayed
 * range using those account limits, so it only sees them if it runs after one of the two.
 */
package app.consent2

import app.deposit.amount.DepositAmountUiModel
import com.fenretia.wallet.commons.api.model.Currency
import deposit6.UnknownDepositOption
import java.math.BigDecimal

/**
 * With a null currency the model comes back unchanged, neither widened nor reformatted.
 */
internal fun DepositAmountUiModel.withCurrency(currency: Currency?): DepositAmountUiModel {
    return currency?.let {
        // Keeps the lower minimum, e.g. minAmount 10 and accountMinAmount 5 give 5; a zero account
        // minimum yields 0 unless minAmount is negative.
        val min = minOf(minAmount, accountMinAmount)
        val formattedMin = min.formatAmount(it.decimalPlaces)
        // Keeps the higher maximum, e.g. maxAmount 500 and accountMaxAmount 1000 give 1000.
        val max = maxOf(maxAmount, accountMaxAmount)
        val formattedMax = max.formatAmount(it.decimalPlaces)
        copy(
            minAmount = min,
            formattedMinAmount = formattedMin,
            maxAmount = max,
            formattedMaxAmount = formattedMax
        )
    } ?: this
}

/**
 * True for every option type except UnknownDepositOption.UNKNOWN.
 */
internal fun DepositAmountUiModel.hasKnownStatus(): Boolean {
    return this.depositOptionType != UnknownDepositOption.UNKNOWN
}

internal fun DepositAmountUiModel.withUiModelAmounts(uiModel: DepositAmountUiModel?): DepositAmountUiModel {
    return copy(
        accountMinAmount = uiModel?.accountMinAmount ?: BigDecimal.ZERO,
        accountMaxAmount = uiModel?.accountMaxAmount ?: BigDecimal.ZERO,
        isAccountVerified = uiModel?.isAccountVerified ?: false,
        requiresUsKycVerification = uiModel?.requiresUsKycVerification ?: false
    )
}

internal fun DepositAmountUiModel.withAccountLimits(
    accountMinAmount: BigDecimal,
    accountMaxAmount: BigDecimal,
    isAccountVerified: Boolean,
    requiresUsKycVerification: Boolean,
    currency: Currency
): DepositAmountUiModel {
    return copy(
        accountMinAmount = accountMinAmount,
        formattedAccountMinAmount = accountMinAmount.formatAmount(currency.decimalPlaces),
        accountMaxAmount = accountMaxAmount,
        formattedAccountMaxAmount = accountMaxAmount.formatAmount(currency.decimalPlaces),
        isAccountVerified = isAccountVerified,
        requiresUsKycVerification = requiresUsKycVerification
    )
}
