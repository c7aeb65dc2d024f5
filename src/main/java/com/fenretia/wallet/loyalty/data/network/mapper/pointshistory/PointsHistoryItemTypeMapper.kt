/*
 * Maps the type and subtype strings of a points-history entry to a PointsType. The type string
 * selects the variant, and each variant hands the subtype to a different parser of the injected
 * PointsEnumMapper: status for earn, transaction for earn reversal, source for redeem and category
 * for point expiry.
 */
package com.fenretia.wallet.loyalty.data.network.mapper.pointshistory

import androidx.annotation.VisibleForTesting
import app.loyalty.history.PointsEnumMapper
import app.points2.PointsType

class PointsHistoryItemTypeMapper(
    private val pointsHistoryItemSubtypeMapper: PointsEnumMapper,
) {
    fun map(
        type: String?,
        subtype: String?,
    ): PointsType {
        // Type matching is exact and case-sensitive. For example, ("REDEEM", s) becomes
        // Redeem(parseSourceType(s)). A null, lowercase or unlisted type yields Unknown without
        // consulting the subtype.
        return when (type) {
            TYPE_EARN -> PointsType.Earn(pointsHistoryItemSubtypeMapper.parseStatusType(subtype))
            TYPE_EARN_REVERSAL -> PointsType.EarnReversal(
                pointsHistoryItemSubtypeMapper.parseTransactionType(
                    subtype
                )
            )

            TYPE_REDEEM -> PointsType.Redeem(pointsHistoryItemSubtypeMapper.parseSourceType(subtype))
            TYPE_POINT_EXPIRY -> PointsType.PointExpiry(pointsHistoryItemSubtypeMapper.parseCategoryType(subtype))
            else -> PointsType.Unknown
        }
    }

    companion object {
        @VisibleForTesting
        const val TYPE_EARN = "EARN"

        @VisibleForTesting
        const val TYPE_EARN_REVERSAL = "EARN_REVERSAL"

        @VisibleForTesting
        const val TYPE_REDEEM = "REDEEM"

        @VisibleForTesting
        const val TYPE_POINT_EXPIRY = "POINT_EXPIRY"
    }
}
