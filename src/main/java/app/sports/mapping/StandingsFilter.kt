/*
 * Returns a copy of the standings overview whose legend drops UNKNOWN-tier entries. All other
 * fields are kept.
 */
package app.sports.mapping

import app.league.model.TortaRelOverview
import app.league.model.QualificationTier

class StandingsFilter {
    fun excludeUnknown(tortaRelOverview: TortaRelOverview): TortaRelOverview {
        return tortaRelOverview.copy(
            legend = tortaRelOverview.legend.filter { it.type != QualificationTier.UNKNOWN }
        )
    }
}
