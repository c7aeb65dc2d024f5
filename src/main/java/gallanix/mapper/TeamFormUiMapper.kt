/*
 * Converts a team's recent form into outcome indicators, one per entry in input order, with each
 * match outcome turned into an OutcomeState.
 */
package gallanix.mapper

import app.matchdetails.OutcomeIndicator
import app.matchdetails.OutcomeState
import app.team.MatchOutcome
import app.team.TeamForm

class TeamFormUiMapper {

    private fun mapOutcomeToStatus(outcome: MatchOutcome): OutcomeState {
        // DRAW and UNKNOWN both map to PENDING, so the UI cannot tell them apart; with no else
        // branch, a new MatchOutcome value needs its own branch here to compile.
        return when(outcome) {
            MatchOutcome.WIN -> OutcomeState.CORRECT
            MatchOutcome.DRAW -> OutcomeState.PENDING
            MatchOutcome.LOSS -> OutcomeState.WRONG
            MatchOutcome.UNKNOWN -> OutcomeState.PENDING
        }
    }

    fun mapForm(form: List<TeamForm>): List<OutcomeIndicator> {
        return ArrayList<OutcomeIndicator>(form.size).apply {
            for (teamForm in form) {
                val teaForm = OutcomeIndicator(
                    outcomeState = mapOutcomeToStatus(teamForm.outcome),
                    text = teamForm.title,
                    value = teamForm.value
                )
                add(teaForm)
            }
        }
    }

}
