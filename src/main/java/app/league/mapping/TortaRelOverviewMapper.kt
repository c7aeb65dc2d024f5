/*
 * Builds a TortaRelOverview by mapping every standing through LeagueStandingMapper and converting
 * each legend entry's type string to a QualificationTier.
 */
package app.league.mapping

import app.league.model.LeagueStandingLegend
import app.league.model.TortaRelOverview
import app.league.model.QualificationTier
import com.fenretia.wallet.elsato.data.network.model.leagues.TortaRelOverviewResponse

class TortaRelOverviewMapper(private val leagueStandingResponseMapper: LeagueStandingMapper) {

    fun map(tortaRelOverviewResponse: TortaRelOverviewResponse): TortaRelOverview =
        TortaRelOverview(
            standings = tortaRelOverviewResponse.standings.map(leagueStandingResponseMapper::map),
            legend = tortaRelOverviewResponse.legend.map {
                LeagueStandingLegend(
                    name = it.name,
                    type = try {
                        // A null type becomes an empty string, which valueOf rejects like any
                        // unmatched name, since no enum constant can have an empty name. Both
                        // cases fall back to UNKNOWN instead of throwing.
                        QualificationTier.valueOf(it.type.orEmpty())
                    } catch (e: IllegalArgumentException) {
                        QualificationTier.UNKNOWN
                    }
                )
            }
        )
}
