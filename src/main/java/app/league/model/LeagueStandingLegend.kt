/*
 * Pairs a display name with a qualification tier, forming one legend entry.
 */
package app.league.model

data class LeagueStandingLegend(
    val name: String,
    val type: QualificationTier
)
