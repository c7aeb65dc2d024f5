/*
 * Models fee setups as a parcelable sealed hierarchy, so a `when` over it can be exhaustive: two
 * tiered variants, a flat variant and a no-fee singleton.
 */
package deposit6

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed interface FeeConfiguration : Parcelable {
    sealed interface TieredFeeConfiguration : FeeConfiguration {
        @Parcelize
        data class Simple(val lowerBound: BigDecimal, val upperBound: BigDecimal) : TieredFeeConfiguration
        /**
         * Extends the tiered bounds with a minimum amount and its currency.
         */
        @Parcelize
        data class WithMinAmount(
            val lowerBound: BigDecimal,
            val upperBound: BigDecimal,
            val minAmount: BigDecimal,
            val currency: String
        ) : TieredFeeConfiguration
    }
    @Parcelize
    data class Flat(val lowerBound: BigDecimal, val upperBound: BigDecimal, val currency: String) : FeeConfiguration
    /**
     * Declared as an object, so one shared instance stands for no fee.
     */
    @Parcelize
    object NoFeeConfiguration : FeeConfiguration
}
