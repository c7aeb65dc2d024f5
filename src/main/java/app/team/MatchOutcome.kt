/*
 * Lists the results win, draw and loss, plus UNKNOWN; TeamForm holds one.
 */
package app.team

enum class MatchOutcome {
    WIN,
    DRAW,
    LOSS,
    UNKNOWN
}
