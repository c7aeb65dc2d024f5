/*
 * Three stages, SELECTION, POLLING and VOTING, that tag the origin of each ResultState.
 */
package app.matchlist.model

enum class FlowStage {
    SELECTION,
    POLLING,
    VOTING
}
