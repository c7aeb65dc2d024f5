/*
 * Every result state records its origin stage. Loading and Ready also keep the processed
 * selection, Ready adds leagues, and Error adds the throwable.
 */
package app.matchlist.model

import cydeto.Leagues

sealed class ResultState {
    data class Loading(val origin: FlowStage, val event: SelectionState.Processed) : ResultState()
    data class Ready(val origin: FlowStage, val event: SelectionState.Processed, val leagues: Leagues) : ResultState()
    data class Error(val origin: FlowStage, val throwable: Throwable) : ResultState()
}
