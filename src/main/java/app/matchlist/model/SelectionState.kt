/*
 * Initial holds an action, a selection and an optional current Ready result. Processed holds the
 * same three plus a list of offers. MatchListEvent is used here under the alias SelectionAction.
 */
package app.matchlist.model

import app.betting.Offer
import app.matchlist.model.MatchListEvent as SelectionAction

sealed class SelectionState {
    data class Initial(val selectionAction: SelectionAction, val selection: Selection2, val currentResult: ResultState.Ready?) : SelectionState()
    data class Processed(
        val selectionAction: SelectionAction,
        val selection: Selection2,
        val currentResult: ResultState.Ready?,
        val offers: List<Offer>,
    ) : SelectionState()
}
