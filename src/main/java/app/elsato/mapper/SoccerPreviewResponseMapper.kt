/*
 * Assembles a SoccerPreview from a widget response and a league name supplied by the caller.
 * Dashboard views go through DashboardViewsMapper, and the URL and message are copied across.
 */
package app.elsato.mapper

import app.betting.ExperimentGroup
import app.betting.SoccerPreview
import com.fenretia.wallet.elsato.data.network.model.widget.SoccerPreviewResponse

class SoccerPreviewResponseMapper(
    private val dashboardViewsResponseMapper: DashboardViewsMapper,
) {
    fun mapSoccerPreview(leagueName: String, response: SoccerPreviewResponse): SoccerPreview =
        SoccerPreview(
            targetGroup = ExperimentGroup.values().firstOrNull { it.name.equals(response.targetGroup, ignoreCase = true) }
                ?: ExperimentGroup.UNKNOWN,
            dashboardViews = dashboardViewsResponseMapper.map(response.dashboardViews),
            leagueName = leagueName,
            matchViewUrl = response.matchViewUrl,
            message = response.message,
        )
}
