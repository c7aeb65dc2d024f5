/*
 * Enumerates three team match kinds, with UNKNOWN as a distinct third value.
 */
package app.team

enum class TeamMatchKind {
    LEAGUE,
    MATCH,
    UNKNOWN
}
