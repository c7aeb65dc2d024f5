/*
 * Parcelable maintenance window for a withdrawal currency, whose start and end dates are kept as
 * unparsed strings.
 */
package app.evmebex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CryptoBalanceWithdrawCurrencyMaintenance(
    val startDate: String,
    val endDate: String,
    val active: Boolean
) : Parcelable
