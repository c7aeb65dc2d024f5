/*
 * Closed set of match list events: start-up, a chosen date, one of two tabs, or one of two sort
 * orders.
 */
package app.matchlist.model

sealed class MatchListEvent {
    data object Initialize: MatchListEvent()
    data class Date(val date: String): MatchListEvent()
    sealed class Tab: MatchListEvent() {
        data object All: Tab()
        data object Live: Tab()
    }

    sealed class SortOrder: MatchListEvent() {
        data object Votes: SortOrder()
        data object Odds: SortOrder()
    }
}
