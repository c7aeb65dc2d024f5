/*
 * Parcelable data class describing a withdrawable crypto currency with its preformatted balance,
 * precision and optional maintenance window.
 */
package app.evmebex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CryptoBalanceWithdrawCurrency(
    val code: String,
    val ticker: String,
    val name: String,
    val formattedBalance: String,
    val precision: Int,
    val maintenance: CryptoBalanceWithdrawCurrencyMaintenance?
): Parcelable
