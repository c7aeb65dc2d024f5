/*
 * Holds one card's id, names and display texts as a Parcelable, with only nickname mutable after
 * construction.
 */
package card.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardDetailsParams(
    val id: Long,
    val title: String,
    var nickname: String?,
    val label: String,
    val progressStartText: String = "",
    val progressEndText: String = "",
    val limitsProgress: Int = 0,
    val expiryDate: String = ""
) : Parcelable
