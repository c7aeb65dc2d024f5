/*
 * Stateless supplier whose only result is a null tournament stage.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.fishnet.model.FishnetTournamentStage

/**
 * Supplies no tournament stage
 */
internal object TournamentStageByIdDefault : () -> FishnetTournamentStage?  {
    override fun invoke(): FishnetTournamentStage? {
        return null
    }

}
