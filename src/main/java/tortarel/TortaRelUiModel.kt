package tortarel

/**
 * The standings screen's content: the standing tables (one per round) and the legend of their
 * qualification marks.
 */
data class TortaRelUiModel(
    val standings: List<LeagueStandingUiModel>,
    val legend: List<LeagueStandingLegendUiModel>
)
