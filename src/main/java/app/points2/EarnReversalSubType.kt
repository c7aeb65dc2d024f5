/*
 * Subtype values for a PointsType.EarnReversal entry in points history.
 */
package app.points2

enum class EarnReversalSubType {
    MANUAL_CORRECTION,
    DEFAULT,
    UNKNOWN
}
