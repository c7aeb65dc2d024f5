/*
 * Chooses a drawable resource id for a points-history entry from its PointsType.
 */
package app.loyalty

import app.points2.EarnSubType
import app.points2.PointsType
import com.fenretia.wallet.gui.components.ComponentResources

internal class PointsHistoryImageMapper {

    fun getIcon(type: PointsType): Int {
        // Redeem always gives the wallet cash icon, while expiry, reversal and unknown entries all
        // share the disabled earn icon.
        return when (type) {
            is PointsType.Earn -> type.iconForEarnSubtype()

            is PointsType.Redeem -> ComponentResources.drawable.ic_il_wallet_cash

            is PointsType.PointExpiry,
            is PointsType.EarnReversal,
            is PointsType.Unknown -> ComponentResources.drawable.ic_il_loyalty_earn_disabled
        }
    }

    /**
     * Only GAME gets the points icon; any other Earn subtype, such as DEPOSIT, gets
     * ic_il_loyalty_earn.
     */
    private fun PointsType.Earn.iconForEarnSubtype(): Int = when (subType) {
        EarnSubType.GAME -> ComponentResources.drawable.ic_il_loyalty_points
        else -> ComponentResources.drawable.ic_il_loyalty_earn
    }
}
