/*
 * Declares the callbacks a host receives for back navigation, match details, calendar, filter,
 * league, notification, vote and preview actions. It extends the banner adapter's offer listener,
 * so one implementer also handles offer taps.
 */
package app.altavex

import app.matchdetails.MatchDetailsUiModel
import app.matches.actions.ListItem

interface AltaVexListener : BannerOfferAdapter.OfferClickListener {
    fun onBackClicked()
    fun onMatchDetailsClicked(matchDetailsUiModel: MatchDetailsUiModel)
    fun onCalendarItemClicked(calendarItemId: String)
    fun onFilterSelected(filterId: String)
    fun onLeagueSelected(league: ListItem.LeagueItem)
    fun onNotificationToggled(isChecked: Boolean)
    fun onMatchOpened(fixtureUuid: String, detailsUiModel: MatchDetailsUiModel)
    fun onVoteSubmitted(fixtureUuid: String, voteOption: String, market: String, matchDetailsUiModel: MatchDetailsUiModel)
    fun onMatchPreviewClicked(match: ListItem.MatchItem.MatchWithOddsItem)
}
