/*
 * Holds one bottom-sheet entry: its id, name and whether it is currently selected.
 */
package league.tournament.ui

data class LeagueTournamentBottomSheetUiModel(
    val id: String,
    val name: String,
    val isSelected: Boolean
)
