package app.betting

/**
 * A match outcome as the sports service names it (the winner of a match, or the option a vote is
 * for): HOME, DRAW or AWAY; SportEnumMapper maps anything else to UNKNOWN.
 */
enum class VoteOption {
    HOME,
    DRAW,
    AWAY,
    UNKNOWN,
}
