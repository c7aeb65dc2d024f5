/*
 * Points history result holding a record count and its list of items.
 */
package app.points2

data class PointsHistory(
    val numberOfRecords: Int,
    val items: List<PointsHistoryItem>
)
