/*
 * Holds a team's display data; ranking, jersey and isoFlagCode may be null.
 */
package app.team

import app.betting.Jersey

data class TeamInfo(
    val teamName: String,
    val countryName: String,
    val ranking: String?,
    val jersey: Jersey?,
    val isoFlagCode: String?,
)
