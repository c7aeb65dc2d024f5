/*
 * Builds the overview UI model. Each standings table goes through LeagueStandingUiMapper. Each
 * legend entry keeps its name and takes the drawable for its tier, with no icon for UNKNOWN. Both
 * lists keep their input order.
 */
package standings.ui.mapper

import app.league.model.TortaRelOverview
import tortarel.LeagueStandingLegendUiModel
import tortarel.TortaRelUiModel

class TortaRelOverviewUiMapper(
    private val leagueStandingUiMapper: LeagueStandingUiMapper,
    private val leagueStandingTypeUiMapper: StandingTypeUiMapper,
) {

    fun map(tortaRelOverview: TortaRelOverview): TortaRelUiModel {
        return TortaRelUiModel(
            standings = tortaRelOverview.standings.map { leagueStandingUiMapper.map(it) },
            legend = tortaRelOverview.legend.map { legend ->
                LeagueStandingLegendUiModel(
                    text = legend.name,
                    icon = leagueStandingTypeUiMapper.toDrawableRes(legend.type)
                )
            }
        )
    }
}
