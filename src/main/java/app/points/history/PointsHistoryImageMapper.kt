/*
 * Picks the drawable for a points history entry in two steps. getIconRes switches on the
 * PointsType subclass, and a private function then maps that subclass's subtype enum to an icon.
 * Every when here is an exhaustive expression, so adding a PointsType subclass or a subtype
 * constant stops compilation until it gets an icon. Many subtypes share the generic "other" icon,
 * including every DEFAULT and UNKNOWN constant. For example, Earn with KYC_COMPLETION yields
 * ic_transaction_account_verified.
 */
package app.points.history

import androidx.annotation.DrawableRes
import app.points2.EarnReversalSubType
import app.points2.EarnSubType
import app.points2.PointExpirySubType
import app.points2.PointsType
import app.points2.RedeemSubType
import com.fenretia.wallet.gui.components.R

internal class PointsHistoryImageMapper {

    /**
     * Only BALANCE_CREDIT gets a distinct icon, the same withdraw icon that Earn WITHDRAWAL uses.
     */
    private fun balanceSubtypeDrawable(subtype: RedeemSubType): Int =
        when (subtype) {
            RedeemSubType.DEFAULT,
            RedeemSubType.UNKNOWN -> R.drawable.ic_transaction_other
            RedeemSubType.BALANCE_CREDIT -> R.drawable.ic_transaction_withdraw
        }

    /**
     * Every reversal subtype shares the "other" icon, including MANUAL_CORRECTION.
     */
    private fun correctionSubtypeDrawable(subtype: EarnReversalSubType): Int =
        when (subtype) {
            EarnReversalSubType.DEFAULT,
            EarnReversalSubType.MANUAL_CORRECTION,
            EarnReversalSubType.UNKNOWN -> R.drawable.ic_transaction_other
        }

    /**
     * Several earn subtypes share an icon: CRYPTOSEND and SENDMONEY both use send, DEPOSIT and
     * FIRST_QUALIFIED_DEPOSIT both use deposit, and the two merchant subtypes both use payment.
     */
    private fun transactionSubtypeDrawable(subtype: EarnSubType): Int =
        when (subtype) {
            EarnSubType.CRYPTOEXCHANGE -> R.drawable.ic_transaction_exchange
            EarnSubType.CRYPTOSEND, EarnSubType.SENDMONEY ->
                R.drawable.ic_transaction_send
            EarnSubType.WITHDRAWAL -> R.drawable.ic_transaction_withdraw
            EarnSubType.DEPOSIT, EarnSubType.FIRST_QUALIFIED_DEPOSIT ->
                R.drawable.ic_transaction_deposit
            EarnSubType.PREPAID -> R.drawable.ic_transaction_ppc_pos
            EarnSubType.SENDTOMERCHANT, EarnSubType.TRANSFERFROMMERCHANT ->
                R.drawable.ic_transaction_payment
            EarnSubType.COMPENSATION,
            EarnSubType.OTHERS,
            EarnSubType.DEFAULT,
            EarnSubType.UNKNOWN -> R.drawable.ic_transaction_other
            EarnSubType.POLE_POSITION, EarnSubType.MISSIONS ->
                R.drawable.ic_transaction_mission
            EarnSubType.KYC_COMPLETION -> R.drawable.ic_transaction_account_verified
            // DIRECT_REWARD and GAME use drawables from outside the ic_transaction set.
            EarnSubType.DIRECT_REWARD -> R.drawable.ic_notification_loyalty
            EarnSubType.GAME -> R.drawable.ic_ui_promotions
        }

    /**
     * Expiry entries always get the "other" icon, whatever their subtype.
     */
    private fun defaultSubtypeDrawable(subtype: PointExpirySubType): Int =
        when (subtype) {
            PointExpirySubType.DEFAULT,
            PointExpirySubType.UNKNOWN -> R.drawable.ic_transaction_other
        }

    @DrawableRes
    fun getIconRes(pointsHistoryItemType: PointsType): Int =
        when (pointsHistoryItemType) {
            is PointsType.Earn -> transactionSubtypeDrawable(pointsHistoryItemType.subType)
            is PointsType.EarnReversal -> correctionSubtypeDrawable(pointsHistoryItemType.subType)
            is PointsType.PointExpiry -> defaultSubtypeDrawable(pointsHistoryItemType.subType)
            is PointsType.Redeem -> balanceSubtypeDrawable(pointsHistoryItemType.subType)

            // An unknown top-level type gets the same "other" icon that unknown
            // subtypes get.
            PointsType.Unknown -> R.drawable.ic_transaction_other
        }
}
