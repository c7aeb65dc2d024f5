/*
 * Classifies a points history entry: each variant wraps its own subtype enum, while Unknown
 * carries no subtype.
 */
package app.points2

sealed class PointsType {
    data class Earn(val subType: EarnSubType) : PointsType()
    data class EarnReversal(val subType: EarnReversalSubType) : PointsType()
    data class Redeem(val subType: RedeemSubType) : PointsType()
    data class PointExpiry(val subType: PointExpirySubType) : PointsType()
    object Unknown : PointsType()
}
