/*
 * Models the balance shown on a payment confirmation as a sealed hierarchy, so a `when` over
 * ConfigurationUiModel must cover every subtype, including the Simple classes elsewhere in this
 * package. The nested BalanceWithIneligible branch adds a required ineligible total and an
 * optional list of ineligible balances. Its two classes hand-write equals, hashCode and toString
 * over all ten constructor fields, featureFlags included. isSufficient is fixed true for
 * SufficientBalance but follows the mobileCheckoutPhase2 flag for InsufficientBalance, so the type
 * alone does not settle whether funds suffice.
 */
package app.payment.confirmation

import java.math.BigDecimal

sealed interface ConfigurationUiModel {
    val balanceId: Long
    /**
     * Amounts are strings, so equality is textual: "10.0" and "10.00" compare unequal.
     */
    val availableBalance: String
    val totalBalanceAmount: String
    val balanceCurrency: String
    val paymentCurrency: String
    /**
     * Nullable; equality uses BigDecimal.equals, where 1.5 and 1.50 differ, and hashing maps null
     * to 0.
     */
    val fxRate: BigDecimal?
    val currencyAmount: CurrencyAmount?
    val isSufficient: Boolean

    /**
     * Sealed sub-branch for models that also carry ineligible-balance data.
     */
    sealed interface BalanceWithIneligible : ConfigurationUiModel {
        val totalIneligibleBalance: TotalIneligibleBalance
        /**
         * Null differs from an empty list: equals treats them as unequal, and hashCode adds 0 for
         * null but 1 for an empty list.
         */
        val ineligibleBalances: List<IneligibleBalance>?

        class InsufficientBalance(
            override val balanceId: Long,
            override val availableBalance: String,
            override val totalBalanceAmount: String,
            override val balanceCurrency: String,
            override val paymentCurrency: String,
            override val fxRate: BigDecimal?,
            override val currencyAmount: CurrencyAmount?,
            override val totalIneligibleBalance: TotalIneligibleBalance,
            override val ineligibleBalances: List<IneligibleBalance>?,
            val featureFlags: FeatureFlags,
        ) : BalanceWithIneligible {
            // Plain class, not a data class, so structural equality is written out here; the `is`
            // check keeps a SufficientBalance unequal to this even when every field matches.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InsufficientBalance) return false

                if (balanceId != other.balanceId) return false
                if (availableBalance != other.availableBalance) return false
                if (totalBalanceAmount != other.totalBalanceAmount) return false
                if (balanceCurrency != other.balanceCurrency) return false
                if (paymentCurrency != other.paymentCurrency) return false
                if (fxRate != other.fxRate) return false
                if (currencyAmount != other.currencyAmount) return false
                if (totalIneligibleBalance != other.totalIneligibleBalance) return false
                if (ineligibleBalances != other.ineligibleBalances) return false
                if (featureFlags != other.featureFlags) return false

                return true
            }

            // Folds fields with multiplier 31 in the same order as equals, letting Int overflow
            // wrap; any field added to equals must be added here too so equal objects hash alike.
            override fun hashCode(): Int {
                var result = balanceId.hashCode()
                result = 31 * result + availableBalance.hashCode()
                result = 31 * result + totalBalanceAmount.hashCode()
                result = 31 * result + balanceCurrency.hashCode()
                result = 31 * result + paymentCurrency.hashCode()
                result = 31 * result + (fxRate?.hashCode() ?: 0)
                result = 31 * result + (currencyAmount?.hashCode() ?: 0)
                result = 31 * result + totalIneligibleBalance.hashCode()
                result = 31 * result + (ineligibleBalances?.hashCode() ?: 0)
                result = 31 * result + featureFlags.hashCode()
                return result
            }

            // Prints the label "Insufficient", not the class name, followed by every field.
            override fun toString(): String {
                return "Insufficient(balanceId=$balanceId, availableBalance=$availableBalance, totalBalanceAmount=$totalBalanceAmount, balanceCurrency=$balanceCurrency, paymentCurrency=$paymentCurrency, fxRate=$fxRate, currencyAmount=$currencyAmount, totalIneligibleBalance=$totalIneligibleBalance, ineligibleBalances=$ineligibleBalances, featureFlags=$featureFlags)"
            }

            // Returns the flag rather than false, so with mobileCheckoutPhase2 on an insufficient
            // model reports itself sufficient.
            override val isSufficient: Boolean
                get() = featureFlags.mobileCheckoutPhase2

        }

        /**
         * Same fields as InsufficientBalance; differs only in its equals type check, toString
         * label and constant isSufficient.
         */
        class SufficientBalance(
            override val balanceId: Long,
            override val availableBalance: String,
            override val totalBalanceAmount: String,
            override val balanceCurrency: String,
            override val paymentCurrency: String,
            override val fxRate: BigDecimal?,
            override val currencyAmount: CurrencyAmount?,
            override val totalIneligibleBalance: TotalIneligibleBalance,
            override val ineligibleBalances: List<IneligibleBalance>?,
            val featureFlags: FeatureFlags,
        ) : BalanceWithIneligible {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SufficientBalance) return false

                if (balanceId != other.balanceId) return false
                if (availableBalance != other.availableBalance) return false
                if (totalBalanceAmount != other.totalBalanceAmount) return false
                if (balanceCurrency != other.balanceCurrency) return false
                if (paymentCurrency != other.paymentCurrency) return false
                if (fxRate != other.fxRate) return false
                if (currencyAmount != other.currencyAmount) return false
                if (totalIneligibleBalance != other.totalIneligibleBalance) return false
                if (ineligibleBalances != other.ineligibleBalances) return false
                if (featureFlags != other.featureFlags) return false

                return true
            }

            /**
             * Same fold as InsufficientBalance, so a Sufficient and an Insufficient model with
             * matching fields share a hash yet stay unequal.
             */
            override fun hashCode(): Int {
                var result = balanceId.hashCode()
                result = 31 * result + availableBalance.hashCode()
                result = 31 * result + totalBalanceAmount.hashCode()
                result = 31 * result + balanceCurrency.hashCode()
                result = 31 * result + paymentCurrency.hashCode()
                result = 31 * result + (fxRate?.hashCode() ?: 0)
                result = 31 * result + (currencyAmount?.hashCode() ?: 0)
                result = 31 * result + totalIneligibleBalance.hashCode()
                result = 31 * result + (ineligibleBalances?.hashCode() ?: 0)
                result = 31 * result + featureFlags.hashCode()
                return result
            }

            /**
             * The "Sufficient" label matches SimpleSufficientBalance's, so log text alone does not
             * show which type printed it.
             */
            override fun toString(): String {
                return "Sufficient(balanceId=$balanceId, availableBalance=$availableBalance, totalBalanceAmount=$totalBalanceAmount, balanceCurrency=$balanceCurrency, paymentCurrency=$paymentCurrency, fxRate=$fxRate, currencyAmount=$currencyAmount, totalIneligibleBalance=$totalIneligibleBalance, ineligibleBalances=$ineligibleBalances, featureFlags=$featureFlags)"
            }

            /**
             * Always true, whatever featureFlags holds.
             */
            override val isSufficient: Boolean
                get() = true
        }
    }
}
