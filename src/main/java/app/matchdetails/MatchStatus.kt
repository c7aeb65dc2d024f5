/*
 * Chooses which text style the match row applies to time and status.
 */
package app.matchdetails

public enum class MatchStatus {
    LIVE,
    FUTURE,
    PROBLEM,
    PAST
}
