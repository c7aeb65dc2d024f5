/*
 * Maps recent-form network items to TeamForm, copying title and value and resolving the outcome
 * text to a MatchOutcome.
 */
package app.elsato.mapping

import app.team.MatchOutcome
import app.team.TeamForm
import com.fenretia.wallet.elsato.data.network.model.team.TeamFormResponse

class TeamFormMapper {

    fun map(formResponse: List<TeamFormResponse>): List<TeamForm> {
        return formResponse.map {
            TeamForm(
                title = it.title,
                // Missing or unrecognised outcomes fall back to UNKNOWN
                outcome = it.outcome?.let { outcome ->
                    try {
                        // enumValueOf matches the constant name exactly, including case, so any
                        // spelling that differs is caught below.
                        enumValueOf<MatchOutcome>(outcome)
                    } catch (ex: IllegalArgumentException) {
                        MatchOutcome.UNKNOWN
                    }
                } ?: MatchOutcome.UNKNOWN,
                value = it.value
            )
        }
    }

}
