/*
 * Parcelable upper and lower bounds on a withdrawal amount, held as BigDecimal to avoid binary
 * floating-point rounding.
 */
package app.evmebex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class CryptoBalanceWithdrawLimits(
    val maxAmount: BigDecimal,
    val minAmount: BigDecimal
) : Parcelable
