/*
 * Buy or sell side of a trade; @Parcelize generates the Parcelable code so it can be written to a
 * Parcel.
 */
package app.crypto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TradeSide : Parcelable {
    BUY,
    SELL
}
