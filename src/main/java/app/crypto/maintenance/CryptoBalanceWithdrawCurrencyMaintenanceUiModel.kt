/*
 * Parcelable holder pairing a withdraw-currency maintenance with its currency; @Parcelize
 * generates the Parcel writing and reading.
 */
package app.crypto.maintenance

import android.os.Parcelable
import app.evmebex.CryptoBalanceWithdrawCurrencyMaintenance
import kotlinx.parcelize.Parcelize

@Parcelize
data class CryptoBalanceWithdrawCurrencyMaintenanceUiModel(
    val maintenance: CryptoBalanceWithdrawCurrencyMaintenance,
    val currency: String
) : Parcelable
