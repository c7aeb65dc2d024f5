/*
 * Decides whether VIP contact details may be shown. For a US phone number any VIP tier is enough;
 * otherwise the user's tier must reach the required one. It also reports whether a string resource
 * belongs to the fixed set of VIP-only table rows.
 */
package levels2

import activityresult.isUsTerritory
import app.enums.LoyaltyTier
import app.res2.ResourceIds
import session.SessionStorage

class VipContactInfoChecker(
    private val vipContactInfoAvailabilityResolver: VipContactInfoAvailabilityResolver,
    private val sessionStorage: SessionStorage
) {

    private val vipAccessibleStringResIds = listOf(
        ResourceIds.vipTablePersonalVipManager,
        ResourceIds.vipTableDiscountOptions,
        ResourceIds.vipTableDiamondPromotions,
        ResourceIds.vipTableExclusivePromotionsOffersEvents,
        ResourceIds.vipTableExclusiveOffers
    )

    fun isContactInfoAvailable(currentLevel: LoyaltyTier?, requiredLevel: LoyaltyTier): Boolean {
        // The territory check uses the phone number stored in the session.
        return if (isUsTerritory(sessionStorage.getPhoneNumber())) {
            vipContactInfoAvailabilityResolver.hasVipLevel(currentLevel)
        } else {
            vipContactInfoAvailabilityResolver.meetsLevel(currentLevel, requiredLevel)
        }
    }

    fun isStringResAllowed(stringResId: Int): Boolean {
        return vipAccessibleStringResIds.contains(stringResId)
    }
}
