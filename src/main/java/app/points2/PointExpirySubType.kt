/*
 * Subtype values for a PointsType.PointExpiry entry in points history.
 */
package app.points2

enum class PointExpirySubType {
    DEFAULT,
    UNKNOWN
}
