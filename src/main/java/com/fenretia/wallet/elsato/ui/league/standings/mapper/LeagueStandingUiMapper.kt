/*
 * Turns a LeagueStanding into a LeagueStandingUiModel for a standings table and keeps the
 * standing's id. Each standing item becomes a Standing row, and its form entries are mapped to
 * indicators, of which at most the first two are kept. A header row of labels is put in front of
 * the rows only when there is at least one row.
 */
package com.fenretia.wallet.elsato.ui.league.standings.mapper

import android.content.res.Resources
import com.fenretia.wallet.components.standingsindicator.StandingsIndicatorView
import com.fenretia.wallet.components.tablestandings.TableStandingsItem
import datetime.DateTimeMapper
import indicator.StandingsIndicatorPair
import app.league.model.LeagueStanding
import sportsmodel.StandingItem
import standingsui.LeagueStandingUiModel
import standingtype.LeagueStandingTypeUiMapper
import strings.ResourceIds

class LeagueStandingUiMapper(
    private val leagueStandingTypeUiMapper: LeagueStandingTypeUiMapper,
    private val resources: Resources
) {

    fun map(leagueStanding: LeagueStanding) = with(leagueStanding) {
        standingItems
            .map { standingItem -> standingItem.toUi() }
            .toMutableList<TableStandingsItem>().apply {
                // With no rows the list stays empty rather than holding a header alone.
                if (isNotEmpty()) {
                    this.add(0, createHeader())
                }
            }.let { standings ->
                LeagueStandingUiModel(
                    id = id,
                    standingItems = standings
                )
            }
    }

    /**
     * Copies the item's fields across, formats matchDate through DateTimeMapper, and sends
     * position to roundInfo and standingInfo to roundState.
     */
    private fun StandingItem.toUi(): TableStandingsItem.Standing =
        TableStandingsItem.Standing(
            teamId = teamId,
            indicator = form.map { leagueStandingTypeUiMapper.map(it) }.createIndicator(),
            roundState = standingInfo,
            status = DateTimeMapper.toStandingsDate(matchDate),
            teamLogo = teamLogoUrl,
            teamName = teamName,
            teamPoints = points,
            gamesInfo = teamResult,
            roundInfo = position
        )

    /**
     * Returns null for an empty list. With one indicator, second is null. With three or more,
     * everything after the second is dropped.
     */
    private fun List<StandingsIndicatorView.Indicator>.createIndicator() = getOrNull(0)?.let { firstIndicator ->
        StandingsIndicatorPair(
            first = firstIndicator,
            second = getOrNull(1)
        )
    }

    /**
     * The first column label is the literal "#". The other labels come from string resources, so
     * they follow the device locale.
     */
    private fun createHeader(): TableStandingsItem.Header =
        TableStandingsItem.Header(
            tableView = "#",
            team = resources.getString(ResourceIds.standings_header_team),
            status = resources.getString(ResourceIds.standings_header_status),
            points = resources.getString(ResourceIds.standings_header_points),
            games = resources.getString(ResourceIds.standings_header_games),
            standings = resources.getString(ResourceIds.standings_header_standings)
        )
}
