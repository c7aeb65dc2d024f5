/*
 * Parcelable record of a finished withdrawal that can travel in a Bundle; every field may be null.
 */
package app.withdraw

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Calendar

@Parcelize
data class WithdrawSuccess( 
    val amount: BigDecimal?,
    val currency: String?,
    val decimalPlaces: Int?,
    val eta: Calendar?,
    val withdrawOptionType: WithdrawOption.WithdrawType?,
) : Parcelable
