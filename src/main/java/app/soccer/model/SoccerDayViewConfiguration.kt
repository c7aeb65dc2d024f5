/*
 * Describes one calendar day's view: up to two matches and an optional offer.
 */
package app.soccer.model

import app.filters.ContentSwitcherItem
import app.offers.OfferUiModel

data class SoccerDayViewConfiguration(
    val calendar: ContentSwitcherItem,
    val firstMatch: MatchWidgetUiModel?,
    val secondMatch: MatchWidgetUiModel?,
    val offer: OfferUiModel?
)
