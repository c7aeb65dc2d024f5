/*
 * Bundles the standings list with the legend entries that name qualification tiers.
 */
package app.league.model

data class TortaRelOverview(
    val standings: List<LeagueStanding>,
    val legend: List<LeagueStandingLegend>
)
