/*
 * Parcelable holder pairing a currency maintenance with the currency and network it applies to.
 */
package app.crypto.maintenance

import android.os.Parcelable
import app.crypto3.CurrencyMaintenance
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinNetworkMaintenanceUiModel(
    val maintenance: CurrencyMaintenance,
    val currency: String,
    val network: String
) : Parcelable
