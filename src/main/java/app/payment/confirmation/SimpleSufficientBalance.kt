/*
 * Sufficient-balance model without ineligible-balance data; the data class equality spans all
 * eight fields, so differing featureFlags make otherwise identical models unequal.
 */
package app.payment.confirmation

import java.math.BigDecimal

data class SimpleSufficientBalance(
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
     * Constant true; featureFlags plays no part here.
     */
    override val isSufficient: Boolean
        get() = true

    /**
     * Prints "Sufficient" rather than the class name, matching the nested SufficientBalance label.
     */
    override fun toString(): String {
        return "Sufficient(balanceId=$balanceId, availableBalance=$availableBalance, totalBalanceAmount=$totalBalanceAmount, balanceCurrency=$balanceCurrency, paymentCurrency=$paymentCurrency, fxRate=$fxRate, currencyAmount=$currencyAmount, featureFlags=$featureFlags)"
    }
}
