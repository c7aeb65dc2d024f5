/*
 * Picks the disclaimer string for a points-history entry. getText dispatches on the PointsType
 * variant to one private helper per variant. Each helper maps the subtype either to a localized
 * resource string or to an empty string, and several subtypes share the default disclaimer
 * resource.
 */
package app.loyalty

import android.content.res.Resources
import app.points2.EarnReversalSubType
import app.points2.EarnSubType
import app.points2.PointExpirySubType
import app.points2.PointsType
import app.points2.RedeemSubType
import app.resources7.ResourceIds

internal class PointsHistoryDetailsDisclaimerTextMapper(
    private val resources: Resources
) {

    /**
     * Every branch returns a String, so callers get an empty string, never null, when no
     * disclaimer applies. PointsType.Unknown goes straight to the empty string without any
     * resource lookup.
     */
    fun getText(type: PointsType): String = when (type) {
        is PointsType.Earn -> textForEarnSubtype(type.subType)
        is PointsType.EarnReversal -> textForManualSubtype(type.subType)
        is PointsType.PointExpiry -> textForPromotionSubtype(type.subType)
        is PointsType.Redeem -> textForBalanceSubtype(type.subType)
        PointsType.Unknown -> ""
    }

    private fun textForEarnSubtype(subtype: EarnSubType) = when (subtype) {
        EarnSubType.COMPENSATION -> resources.getString(ResourceIds.points_history_disclaimer_compensation)
        // MISSIONS and POLE_POSITION share the missions disclaimer.
        EarnSubType.MISSIONS,
        EarnSubType.POLE_POSITION -> resources.getString(ResourceIds.points_history_disclaimer_missions)
        EarnSubType.DEFAULT -> resources.getString(ResourceIds.points_history_disclaimer_default)

        // All remaining earn subtypes, UNKNOWN included, give an empty string. Each when lists its
        // constants with no else, so a new enum constant will not compile until it is placed in a
        // branch.
        EarnSubType.DIRECT_REWARD,
        EarnSubType.CRYPTOEXCHANGE,
        EarnSubType.KYC_COMPLETION,
        EarnSubType.CRYPTOSEND,
        EarnSubType.WITHDRAWAL,
        EarnSubType.DEPOSIT,
        EarnSubType.PREPAID,
        EarnSubType.SENDMONEY,
        EarnSubType.SENDTOMERCHANT,
        EarnSubType.TRANSFERFROMMERCHANT,
        EarnSubType.FIRST_QUALIFIED_DEPOSIT,
        EarnSubType.GAME,
        EarnSubType.OTHERS,
        EarnSubType.UNKNOWN -> ""
    }

    private fun textForManualSubtype(subtype: EarnReversalSubType) = when (subtype) {
        EarnReversalSubType.DEFAULT -> resources.getString(ResourceIds.points_history_disclaimer_default)
        EarnReversalSubType.MANUAL_CORRECTION -> resources.getString(ResourceIds.points_history_disclaimer_manual_correction)
        EarnReversalSubType.UNKNOWN -> ""
    }

    private fun textForPromotionSubtype(subtype: PointExpirySubType) = when (subtype) {
        PointExpirySubType.DEFAULT -> resources.getString(ResourceIds.points_history_disclaimer_point_expiry)
        PointExpirySubType.UNKNOWN -> ""
    }

    private fun textForBalanceSubtype(subtype: RedeemSubType) = when (subtype) {
        RedeemSubType.DEFAULT -> resources.getString(ResourceIds.points_history_disclaimer_default)
        RedeemSubType.UNKNOWN, RedeemSubType.BALANCE_CREDIT -> ""
    }
}
