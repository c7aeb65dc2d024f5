/*
 * Defines a sealed set of withdraw list rows, a coin-on-network entry and a disclaimer text, both
 * made Parcelable through @Parcelize.
 */
package app.crypto.withdraw

import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.crypto3.CurrencyMaintenance
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over WithdrawItem can cover CoinNetworkUiModel and Disclaimer without an
 * else branch.
 */
sealed class WithdrawItem : Parcelable {
    @Parcelize
    data class CoinNetworkUiModel(
        val id: String,
        @DrawableRes val coinDrawableId: Int,
        val networkCode: String,
        val networkImageUrl: String?,
        val networkName: String,
        val coinDisplayCode: String,
        val coinName: String,
        val decimalPlaces: Int,
        val maintenance: CurrencyMaintenance?
    ) : WithdrawItem(), Parcelable

    @Parcelize
    data class Disclaimer(
        val text: String
    ) : WithdrawItem(), Parcelable
}
