/*
 * Insufficient-balance model without ineligible-balance data; as a data class, equals and hashCode
 * cover all eight constructor fields, featureFlags included.
 */
package app.payment.confirmation

import java.math.BigDecimal

data class SimpleInsufficientBalance(
    override val balanceId: Long,
    override val availableBalance: String,
    override val totalBalanceAmount: String,
    override val balanceCurrency: String,
    override val paymentCurrency: String,
    override val fxRate: BigDecimal?,
    override val currencyAmount: CurrencyAmount?,
    val featureFlags: FeatureFlags,
) : ConfigurationUiModel {
    /**
     * Follows mobileCheckoutPhase2 instead of returning false, so the flag decides sufficiency.
     */
    override val isSufficient: Boolean
        get() = featureFlags.mobileCheckoutPhase2

    /**
     * Reuses the "Insufficient" label that BalanceWithIneligible.InsufficientBalance also prints.
     */
    override fun toString(): String {
        return "Insufficient(balanceId=$balanceId, availableBalance=$availableBalance, totalBalanceAmount=$totalBalanceAmount, balanceCurrency=$balanceCurrency, paymentCurrency=$paymentCurrency, fxRate=$fxRate, currencyAmount=$currencyAmount, featureFlags=$featureFlags)"
    }
}
