/*
 * Dashboard views, league name and match URL for one experiment group, plus an optional message.
 */
package app.betting

data class SoccerPreview(
    val targetGroup: ExperimentGroup,
    val dashboardViews: List<DashboardView>,
    val leagueName: String,
    val matchViewUrl: String,
    val message: String?
)
