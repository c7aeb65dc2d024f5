/*
 * Plain value holder for paging, market and prediction filter strings, and sport type.
 */
package app.betting

data class VotesHistoryParametersNew(
    val page: Int,
    val pageSize: Int,
    val marketFilter: String,
    val predictionFilter: String,
    val sportType: SportType
)
