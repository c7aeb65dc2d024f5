/*
 * Holds the inputs for one page of a team's fixtures; direction and fromFixtureUuId may be null.
 */
package app.team

data class TeamMatchPageParams(
    val teamId: String,
    val timeZone: String,
    val pageCount: Int,
    val direction: FixtureTimeframe?,
    val fromFixtureUuId: String?
)
