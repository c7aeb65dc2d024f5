/*
 * Subtype values for a PointsType.Redeem entry in points history.
 */
package app.points2

enum class RedeemSubType {
    BALANCE_CREDIT,
    DEFAULT,
    UNKNOWN
}
