/*
 * Declares the three parcelable actions for a crypto option: details, buy and sell.
 */
package app.crypto.option

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CryptoOptionAction : Parcelable {
    DETAILS, BUY, SELL
}
