/*
 * One points history entry; points and amount are BigDecimal, while both dates stay plain strings.
 */
package app.points2

import java.math.BigDecimal

data class PointsHistoryItem(
    val id: String,
    val points: BigDecimal,
    val date: String,
    val processedDate: String,
    val type: PointsType,
    val transactionId: String,
    val amount: BigDecimal,
    val currency: String
)
