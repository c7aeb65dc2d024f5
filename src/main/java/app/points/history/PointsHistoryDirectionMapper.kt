/*
 * Marks only Earn entries as credits. EarnReversal, PointExpiry, Redeem and Unknown entries all
 * return false.
 */
package app.points.history

import app.points2.PointsType

internal class PointsHistoryDirectionMapper() {
    fun isCredit(type: PointsType): Boolean =
        when (type) {
            is PointsType.Earn -> true
            is PointsType.EarnReversal -> false
            is PointsType.PointExpiry -> false
            is PointsType.Redeem -> false
            PointsType.Unknown -> false
        }
}
