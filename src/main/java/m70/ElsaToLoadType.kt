package m70

/**
 * What the sports web view opens: the list of all games of a sport, or one game.
 */
enum class ElsaToLoadType {
    ALL_GAMES,
    SINGLE_GAME
}
