package app.betting

/**
 * Status of a match as the sports service sends it: where it is in time, plus the two status
 * lines shown on the card (top is never null, bottom may be).
 */
data class MatchStatus(
    val timeStatus: TimeStatus,
    val top: String,
    val bottom: String?
)
