/*
 * Turns a list of standing responses into table rows, copying the plain fields and sending each
 * row's indicators and jersey through the injected parsers, then puts a fixed header row in front.
 * The header is added only when at least one row exists, so an empty input gives an empty table.
 */
package com.fenretia.wallet.elsato.data.network.mapper.leagues

import app.betting.Jersey
import app.betting.JerseySegment
import app.league.mapping.LeagueStandingTypeParser
import app.league.model.LeagueStandingInfo
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.JerseyResponseMapper
import com.fenretia.wallet.elsato.data.network.model.StandingInfoResponse

class   LeagueStandingListResponseMapper(
    private val jerseyResponseMapper: JerseyResponseMapper,
    private val standingTypeResponseMapper: LeagueStandingTypeParser
) {
    // Column titles shown as the first row of the standings table
    private fun createHeaderRow(): LeagueStandingInfo =
        LeagueStandingInfo(
            indicators =emptyList(),
            position = "#",
            teamName = "Team",
            wins = "W",
            draws = "D",
            loss = "L",
            points = "PTS",
            contestantId = "ID",
            jersey = Jersey(JerseySegment(null))
        )

    /**
     * Edits the passed list in place at index 0, so calling it twice on the same list inserts two
     * header rows.
     */
    fun addHeader(standingItems: MutableList<LeagueStandingInfo>) {
        if (standingItems.isNotEmpty()) standingItems.add(0, createHeaderRow())
    }

    /**
     * Example: three responses give four rows, header first. The mapped list is copied with
     * toMutableList because addHeader needs a mutable list.
     */
    fun mapStandings(standingItems: List<StandingInfoResponse>): List<LeagueStandingInfo> =
        standingItems.map { mapStandingItem(it)}.toMutableList().also { addHeader(it) }

    /**
     * Position, name, results, points and contestant id are copied unchanged; only indicators and
     * jersey are converted by the other mappers.
     */
    fun mapStandingItem(standingItem: StandingInfoResponse): LeagueStandingInfo {
        return LeagueStandingInfo(
            indicators = standingTypeResponseMapper.parseStandingTypes(standingItem.indicators),
            position = standingItem.position,
            teamName = standingItem.teamName,
            wins = standingItem.wins,
            draws = standingItem.draws,
            loss = standingItem.loss,
            points = standingItem.points,
            contestantId = standingItem.contestantId,
            jersey = jerseyResponseMapper.map(standingItem.jersey)
        )
    }

    companion object
}
