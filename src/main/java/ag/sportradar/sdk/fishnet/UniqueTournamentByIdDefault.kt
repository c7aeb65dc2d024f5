/*
 * Stateless supplier whose only result is a null unique tournament.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.fishnet.model.FishnetTournament

/**
 * Supplies no unique tournament
 */
internal object UniqueTournamentByIdDefault : () -> FishnetTournament?  {
    override fun invoke(): FishnetTournament? {
        return null
    }

}
