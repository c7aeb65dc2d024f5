/*
 * Holds string resource IDs for a primary and a secondary button, in parcelable fiat-balance and
 * crypto-balance withdrawal variants.
 */
package ui.model2

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, the set of variants is closed, so callers can match on the two subtypes
 * exhaustively.
 */
sealed class ButtonConfig(
    @StringRes open val primaryButtonText: Int,
    @StringRes open val secondaryButtonText: Int
) : Parcelable {

    @Parcelize
    data class FiatBalanceWithdraw(
        @StringRes override val primaryButtonText: Int,
        @StringRes override val secondaryButtonText: Int
    ) : ButtonConfig(primaryButtonText, secondaryButtonText), Parcelable

    @Parcelize
    data class CryptoBalanceWithdraw(
        @StringRes override val primaryButtonText: Int,
        @StringRes override val secondaryButtonText: Int
    ) : ButtonConfig(primaryButtonText, secondaryButtonText), Parcelable
}
