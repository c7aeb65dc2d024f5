/*
 * Converts network stage responses into match stage models, keeping them in the same order.
 */
package schedule.mapper

import app.elsato.mapper.MatchDataListMapper
import com.fenretia.wallet.elsato.data.network.model.dashboard.StageResponse
import cydeto.MatchStage

class StageMapper(
    private val matchListResponseMapper: MatchDataListMapper
) {

    fun mapStages(stages: List<StageResponse>): List<MatchStage> {
        // A null stage name becomes an empty string. Live matches and other matches are converted
        // separately by the same list mapper, so the two groups stay apart.
        return stages.map { stage ->
            MatchStage(
                name = stage.name.orEmpty(),
                liveMatches = matchListResponseMapper.map(stage.liveMatches),
                otherMatches = matchListResponseMapper.map(stage.otherMatches)
            )
        }
    }
}
