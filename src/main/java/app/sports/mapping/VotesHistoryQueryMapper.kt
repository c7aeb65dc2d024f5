/*
 * Builds query-parameter maps for two votes-history requests. Both share the paging keys, sport
 * type and a time-zone value, which is read from the provider on every call so a device time-zone
 * change is picked up.
 */
package app.sports.mapping

import app.betting.VotesHistoryParameters
import app.betting.VotesHistoryParametersNew
import app.matches.DeviceTimeZoneProvider

class VotesHistoryQueryMapper(private val appTimeZoneProvider: DeviceTimeZoneProvider) {

    fun toVotesQueryMap(votesHistoryParameters: VotesHistoryParameters): Map<String, String> {
        // Each value is turned to text with toString, so page 2 becomes "2" and the boolean
        // withFilters becomes "true" or "false".
        return mapOf(
            "_pgNm" to votesHistoryParameters.page.toString(),
            "_pgSz" to votesHistoryParameters.pageSize.toString(),
            "votesFilter" to votesHistoryParameters.filterType.toString(),
            "withFilters" to votesHistoryParameters.withFilters.toString(),
            "sportType" to votesHistoryParameters.sportType.toString(),
            "timeZone" to appTimeZoneProvider.utcOffsetSeconds().toString()
        )
    }

    fun toMarketVotesQueryMap(votesHistoryParameters: VotesHistoryParametersNew): Map<String, String> {
        // marketFilter and predictionFilter are already strings and are passed as they are.
        // predictionFilter is sent under the key "subcategoryFilter".
        return mapOf(
            "_pgNm" to votesHistoryParameters.page.toString(),
            "_pgSz" to votesHistoryParameters.pageSize.toString(),
            "marketFilter" to votesHistoryParameters.marketFilter,
            "subcategoryFilter" to votesHistoryParameters.predictionFilter,
            "sportType" to votesHistoryParameters.sportType.toString(),
            "timeZone" to appTimeZoneProvider.utcOffsetSeconds().toString()
        )
    }

}
