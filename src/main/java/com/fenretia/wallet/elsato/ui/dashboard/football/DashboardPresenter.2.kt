package com.fenretia.wallet.elsato.ui.dashboard.football

import app.matchlist.model.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.L_2

/**
 * For every voting-state map the flow emits, rebuilds the synchronized content for currentMode and
 * emits it as one Consistent result. A mode with no stored content yields an empty list instead of
 * failing.
 */
private suspend fun FlowCollector<ResultState>.votingFlowTransform(
    it: Flow<Map<Int, VotingMatchState>>,
    currentMode: L_2,
    presenter: DashboardPresenter
) = it.collect { votingStateMap ->
    val synchronizedState =
        presenter.synchronizedContent.getOrDefault(currentMode, emptyList()).map { actionItem ->
            if (actionItem is SynchronizedAction.VotingAction) {
                // Each voting item is rebuilt with its state looked up by match id. A match
                // missing from the map is treated as UNVOTED, so a partial map never drops an
                // item.
                actionItem.from(
                    actionItem.votingData.withState(
                        votingStateMap.getOrDefault(
                            actionItem.votingData.matchId,
                            VotingMatchState.UNVOTED
                        )
                    ) { config ->
                        actionItem.votingData.percentageForHome.getValue(config)
                    }
                )
            } else {
                // Non-voting items pass through untouched, so list order and length always match
                // the stored content.
                actionItem
            }
        }
    emit(ResultState.Consistent(synchronizedState))
}
