/*
 * Converts indicator strings to QualificationTier values by exact enum constant name, and drops
 * and logs any string that matches none.
 */
package app.league.mapping

import analytics.Logger2
import app.league.model.QualificationTier

class LeagueStandingTypeParser(private val tracker: Logger2) {

    fun parseStandingTypes(
        indicators: List<String>,
    ): List<QualificationTier> = indicators.mapNotNull { indicator ->
        runCatching {
            QualificationTier.valueOf(indicator)
        }.onSuccess { standingType ->
            return@mapNotNull standingType
        }.onFailure {
            tracker.log("Error in parsing league standing type: $indicator")
        }
        // This is reached only on failure, because success returns early. Null makes mapNotNull
        // drop the entry, so one valid and one unknown name yield a one-element list.
        return@mapNotNull null
    }
}
