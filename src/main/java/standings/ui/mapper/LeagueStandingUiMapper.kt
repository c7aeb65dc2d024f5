/*
 * Turns league standing data into table rows for display. map keeps the round name and passes the
 * entries to mapStandingItems. There the first entry becomes a header row, made of localized
 * column titles plus that entry's position, and each later entry becomes a team row. For every
 * team row, StandingTypeUiMapper converts the qualification tiers to indicator statuses, and the
 * first two statuses make up the row's highlight.
 */
package standings.ui.mapper

import android.content.res.Resources
import app.league.model.LeagueStanding
import app.league.model.LeagueStandingInfo
import app.resources6.StringResources
import app.standings.view.StatusHolder
import com.fenretia.wallet.components.standingsindicator.StandingsIndicatorView
import com.fenretia.wallet.components.tablestandings.TableStandingsItem
import com.fenretia.wallet.elsato.ui.mapper.JerseyUiMapper
import tortarel.LeagueStandingUiModel

class LeagueStandingUiMapper(
    private val leagueStandingTypeUiMapper: StandingTypeUiMapper,
    private val jerseyUiMapper: JerseyUiMapper,
    private val resources: Resources,
) {

    private fun buildHeaderRow(standingItem: LeagueStandingInfo): TableStandingsItem.Header {
        return TableStandingsItem.Header(
            position = standingItem.position,
            name = resources.getString(StringResources.headerTeam),
            wins = resources.getString(StringResources.headerWin),
            draws = resources.getString(StringResources.headerDraw),
            losses = resources.getString(StringResources.headerLoss),
            points = resources.getString(StringResources.headerPoints)
        )
    }

    private fun buildStandingRow(standingItem: LeagueStandingInfo): TableStandingsItem.Row {
        val qualifications =
            standingItem.indicators.map { indicator -> leagueStandingTypeUiMapper.toIndicatorStyle(indicator) }
        return TableStandingsItem.Row(
            id = standingItem.contestantId,
            highlight = buildQualificationIndicator(qualifications),
            position = standingItem.position,
            jersey = jerseyUiMapper.map(standingItem.jersey),
            name = standingItem.teamName,
            wins = standingItem.wins,
            draws = standingItem.draws,
            losses = standingItem.loss,
            points = standingItem.points,
        )
    }

    private fun buildQualificationIndicator(qualifications: List<StandingsIndicatorView.StandingsStatus?>): StatusHolder? {
        // Only the first status decides whether a highlight exists. An empty list, or one that
        // starts with null, gives no highlight even when later entries are set. For example,
        // [POSITIVE, NEGATIVE] gives status POSITIVE with secondary NEGATIVE, and [POSITIVE] gives
        // secondary null.
        return qualifications.firstOrNull()?.let { status ->
            StatusHolder(
                status = status,
                secondaryStatus = qualifications.getOrNull(1)
            )
        }
    }

    // The first item describes the header row, the rest are team rows.
    fun mapStandingItems(standingItems: List<LeagueStandingInfo>): List<TableStandingsItem> {
        // The row kind depends only on the index. An empty input gives an empty list, and a
        // one-entry input gives only a header.
        return standingItems.mapIndexed { index, standingItem ->
            if (index == 0) {
                buildHeaderRow(standingItem)
            } else {
                buildStandingRow(standingItem)
            }
        }
    }

    fun map(leagueStanding: LeagueStanding): LeagueStandingUiModel {
        return LeagueStandingUiModel(
            roundName = leagueStanding.roundName,
            standingItems = mapStandingItems(leagueStanding.standingItems),
        )
    }
}
