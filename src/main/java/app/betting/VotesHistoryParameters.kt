/*
 * Plain value holder for page, page size, status filter, a filters toggle and sport type.
 */
package app.betting

data class VotesHistoryParameters(
    val page: Int,
    val pageSize: Int,
    val filterType: PredictionStatus,
    val withFilters: Boolean,
    val sportType: SportType
)
