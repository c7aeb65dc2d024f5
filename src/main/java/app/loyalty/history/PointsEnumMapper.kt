/*
 * Turns raw sub-type strings into constants of four enum types and falls back to each enum's
 * UNKNOWN constant instead of throwing. All four methods share one pattern: uppercase the input,
 * look it up by constant name and catch a failed lookup.
 */
package app.loyalty.history

import app.points2.EarnReversalSubType
import app.points2.EarnSubType
import app.points2.PointExpirySubType
import app.points2.RedeemSubType

class PointsEnumMapper {
    /**
     * A null input skips the lookup and reaches the UNKNOWN fallback. "abc" is uppercased to
     * "ABC", and if no constant has that exact name, enumValueOf throws IllegalArgumentException,
     * which is caught here.
     */
    fun parseTransactionType(subType: String?): EarnReversalSubType = subType?.uppercase()?.let {
        try {
            enumValueOf<EarnReversalSubType>(it)
        } catch (ignored: IllegalArgumentException) {
            EarnReversalSubType.UNKNOWN
        }
    } ?: EarnReversalSubType.UNKNOWN

    /**
     * This method follows the same pattern for EarnSubType, and every fallback depends on the enum
     * having an UNKNOWN constant.
     */
    fun parseStatusType(subType: String?): EarnSubType = subType?.uppercase()?.let {
        try {
            enumValueOf<EarnSubType>(it)
        } catch (ignored: IllegalArgumentException) {
            EarnSubType.UNKNOWN
        }
    } ?: EarnSubType.UNKNOWN

    fun parseCategoryType(subType: String?): PointExpirySubType = subType?.uppercase()?.let {
        try {
            enumValueOf<PointExpirySubType>(it)
        } catch (ignored: IllegalArgumentException) {
            PointExpirySubType.UNKNOWN
        }
    } ?: PointExpirySubType.UNKNOWN

    fun parseSourceType(subType: String?): RedeemSubType = subType?.uppercase()?.let {
        try {
            enumValueOf<RedeemSubType>(it)
        } catch (ignored: IllegalArgumentException) {
            RedeemSubType.UNKNOWN
        }
    } ?: RedeemSubType.UNKNOWN
}
