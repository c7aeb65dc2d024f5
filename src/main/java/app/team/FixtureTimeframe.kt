/*
 * Gives a fixture direction, past or upcoming, as used by TeamMatchPageParams.direction.
 */
package app.team

enum class FixtureTimeframe {
    PAST,
    UPCOMING
}
