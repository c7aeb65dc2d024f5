/*
 * List screen state with two cases: Error carries only list items, while Success also carries a
 * switch state, a details URL and game counts.
 */
package app.match.state

import app.betting.SwitchState
import app.matches.actions.ListItem

sealed class MatchListState {
    /**
     * Both cases expose content, so the list can be drawn without checking which case is held.
     */
    abstract val content: List<ListItem>
    data class Error(override val content: List<ListItem>) : MatchListState()
    data class Success(
        override val content: List<ListItem>,
        val configurationState: SwitchState,
        val matchDetailsUrl: String,
        val allGames: Int,
        val liveGames: Int
    ) : MatchListState()
}
