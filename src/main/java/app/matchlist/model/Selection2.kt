/*
 * A parcelable snapshot of a match-list selection. Every field has a default, so Selection2() is a
 * non-live selection with no date, no calendar items, no offer and odds hidden.
 */
package app.matchlist.model

import android.os.Parcelable
import app.betting.CalendarItem
import app.offers.OfferUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Selection2(
    val isLive: Boolean = false,
    val date: String? = null,
    val calendarItems: List<CalendarItem> = listOf(),
    val isOddsVisible: Boolean = false,
    val isOddsEnabled: Boolean = false,
    val offer: OfferUiModel? = null
) : Parcelable
