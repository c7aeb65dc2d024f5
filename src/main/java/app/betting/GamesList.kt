/*
 * Pairs one GameCategory with the list of Games filed under it.
 */
package app.betting

data class GamesList(
    val category: GameCategory,
    val games: List<Game>
)
