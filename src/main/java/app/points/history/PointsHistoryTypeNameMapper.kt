/*
 * Maps a PointsType to a localized label, using the same two-step dispatch as the image mapper.
 * First the subclass is chosen, then its subtype enum picks a string resource. Strings are read
 * from the injected Resources on each call, so they follow that object's current configuration.
 * Unknown values never fail here. An unknown top-level type and the UNKNOWN earn subtype both read
 * as points_history_default. Unknown reversal or expiry subtypes read as
 * points_history_correction, and an unknown redeem subtype reads as
 * points_history_transfer_to_balance. Because every when is exhaustive, a new subtype constant
 * needs an entry here and in the image mapper before the code compiles.
 */
package app.points.history

import android.content.res.Resources
import app.points2.EarnReversalSubType
import app.points2.EarnSubType
import app.points2.PointExpirySubType
import app.points2.PointsType
import app.points2.RedeemSubType
import app.resources7.ResourceIds

internal class PointsHistoryTypeNameMapper(private val resources: Resources) {

    /**
     * Nearly every earn subtype has its own string. The exceptions are DEFAULT and UNKNOWN, which
     * both use points_history_default.
     */
    private fun transactionTypeName(subtype: EarnSubType): String =
        when (subtype) {
            EarnSubType.CRYPTOEXCHANGE ->
                resources.getString(ResourceIds.points_history_exchange)
            EarnSubType.CRYPTOSEND -> resources.getString(ResourceIds.points_history_crypto_send)
            EarnSubType.WITHDRAWAL ->
                resources.getString(ResourceIds.points_history_withdrawal)
            EarnSubType.DEPOSIT ->
                resources.getString(ResourceIds.points_history_deposit)
            EarnSubType.PREPAID ->
                resources.getString(ResourceIds.points_history_prepaid)
            EarnSubType.SENDMONEY ->
                resources.getString(ResourceIds.points_history_send_money)
            EarnSubType.SENDTOMERCHANT ->
                resources.getString(ResourceIds.points_history_send_to_merchant)
            EarnSubType.TRANSFERFROMMERCHANT ->
                resources.getString(ResourceIds.points_history_transfer_from_merchant)
            EarnSubType.COMPENSATION ->
                resources.getString(ResourceIds.points_history_compensation)
            EarnSubType.OTHERS ->
                resources.getString(ResourceIds.points_history_others)
            EarnSubType.DEFAULT ->
                resources.getString(ResourceIds.points_history_default)
            // A first qualified deposit uses a separate string rather than the plain deposit
            // label.
            EarnSubType.FIRST_QUALIFIED_DEPOSIT ->
                resources.getString(ResourceIds.points_history_only_deposit)
            EarnSubType.KYC_COMPLETION ->
                resources.getString(ResourceIds.points_history_kyc)
            EarnSubType.POLE_POSITION -> resources.getString(ResourceIds.points_history_pole)
            EarnSubType.MISSIONS -> resources.getString(ResourceIds.points_history_mission)
            EarnSubType.DIRECT_REWARD -> resources.getString(ResourceIds.points_history_reward_type)
            EarnSubType.GAME -> resources.getString(ResourceIds.points_history_game)
            EarnSubType.UNKNOWN -> resources.getString(ResourceIds.points_history_default)
        }

    /**
     * MANUAL_CORRECTION is the only reversal subtype with a distinct label. The other reversal
     * subtypes share the generic correction text.
     */
    private fun correctionTypeName(subtype: EarnReversalSubType): String =
        when (subtype) {
            EarnReversalSubType.DEFAULT,
            EarnReversalSubType.UNKNOWN ->
                resources.getString(ResourceIds.points_history_correction)

            EarnReversalSubType.MANUAL_CORRECTION ->
                resources.getString(ResourceIds.points_history_manual_correction)
        }

    private fun defaultTypeName(subtype: PointExpirySubType): String =
        when (subtype) {
            PointExpirySubType.DEFAULT ->
                resources.getString(ResourceIds.points_history_expiry)
            // An expiry with an unrecognized subtype is labelled as a correction, not as an
            // expiry.
            PointExpirySubType.UNKNOWN ->
                resources.getString(ResourceIds.points_history_correction)
        }

    /**
     * DEFAULT and UNKNOWN read as a transfer to balance, while BALANCE_CREDIT reads as a transfer
     * to account.
     */
    private fun balanceTypeName(subtype: RedeemSubType): String =
        when (subtype) {
            RedeemSubType.DEFAULT,
            RedeemSubType.UNKNOWN ->
                resources.getString(ResourceIds.points_history_transfer_to_balance)

            RedeemSubType.BALANCE_CREDIT ->
                resources.getString(ResourceIds.points_history_transfer_to_account)
        }

    fun getTypeName(type: PointsType): String =
        when (type) {
            is PointsType.Earn -> transactionTypeName(type.subType)
            is PointsType.EarnReversal -> correctionTypeName(type.subType)
            is PointsType.PointExpiry -> defaultTypeName(type.subType)
            is PointsType.Redeem -> balanceTypeName(type.subType)

            // An unrecognized top-level type gets the same default label as the DEFAULT and
            // UNKNOWN earn subtypes.
            PointsType.Unknown ->
                resources.getString(ResourceIds.points_history_default)
        }
}
