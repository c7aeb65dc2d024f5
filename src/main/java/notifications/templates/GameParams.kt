package notifications.templates

/**
 * A guess-the-score push's game: the page to play it on, its stage, round and leg (empty when the push has none).
 */
data class GameParams(
    val url: String,
    val stage: String,
    val round: String,
    val leg: String
)
