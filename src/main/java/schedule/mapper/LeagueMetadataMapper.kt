/*
 * Converts network league metadata into per-day league models and delegates each league's stages
 * to StageMapper.
 */
package schedule.mapper

import com.fenretia.wallet.elsato.data.network.model.dashboard.LeagueMetadataResponse
import cydeto.LeaguePerDay

class LeagueMetadataMapper(
    private val stageMapper: StageMapper
) {

    /**
     * Country, id and name are copied as they are, order is preserved, and each league's stage
     * list is mapped separately.
     */
    fun mapLeagueMetadata(response: List<LeagueMetadataResponse>): List<LeaguePerDay> {
        return response.map {
            LeaguePerDay(
                leagueCountry = it.leagueCountry,
                leagueId = it.leagueId,
                leagueName = it.leagueName,
                stages = stageMapper.mapStages(it.stages)
            )
        }
    }
}
