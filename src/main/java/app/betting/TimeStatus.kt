package app.betting

/**
 * Where a match is in time, as the sports service sends it (MatchStatusMapper reads it with
 * valueOf from the response's timeStatus; anything else is UNKNOWN). ABNORMAL is a match with a
 * problem (postponed, cancelled...).
 */
enum class TimeStatus {
    FUTURE,
    LIVE,
    PAST,
    ABNORMAL,
    UNKNOWN,
}
