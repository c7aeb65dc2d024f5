/*
 * One team row of a standings table, with position, results and points held as strings, plus
 * qualification tier indicators and a jersey.
 */
package app.league.model

import app.betting.Jersey

data class LeagueStandingInfo(
    val indicators: List<QualificationTier>, //indicators for qualification tier
    val position: String,
    val teamName: String,
    val wins: String,
    val draws: String,
    val loss: String,
    val points: String,
    val contestantId: String,
    val jersey: Jersey
)
