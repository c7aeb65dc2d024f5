/*
 * Produces VIP tier texts from resources, picking the tier name by whether the session phone
 * number is in a US territory. getVipLevelName rereads the phone number on each call;
 * getVipMaxLabel builds on it.
 */
package vip.level

import activityresult.CountryCodes
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.enums.LoyaltyTier
import app.res2.ResourceIds
import session.SessionStorage
import java.math.BigDecimal

class VipLevelTextProvider(
    private val sessionStorage: SessionStorage,
    private val resources: Resources
) {

    /**
     * Returns the id that getVipLevelName resolves with getString; only SILVER has a US-specific
     * id, and other tiers give null.
     */
    @DrawableRes
    private fun mapVipLevelToDrawable(vipLevel: LoyaltyTier, isUsCustomer: Boolean): Int? {
        return when (vipLevel) {
            LoyaltyTier.SILVER -> if (isUsCustomer) ResourceIds.silverLevelNameUs else ResourceIds.silverLevelName
            LoyaltyTier.GOLD -> ResourceIds.goldLevelName
            LoyaltyTier.DIAMOND -> ResourceIds.diamondLevelName
            LoyaltyTier.EXCLUSIVE -> ResourceIds.exclusiveLevelName
            else -> null
        }
    }

    /**
     * BigDecimal comparison ignores scale, so 100.0 against 100 counts as reached.
     */
    fun isTargetReached(progressAmount: BigDecimal, targetAmount: BigDecimal): Boolean =
        progressAmount >= targetAmount

    /**
     * A null level text yields an empty string instead of formatting.
     */
    fun getFormattedString(@StringRes resId: Int, levelText: String?): String {
        return if (levelText == null) {
            ""
        } else {
            resources.getString(resId, levelText)
        }
    }

    fun getVipMaxLabel(isVipMax: Boolean, vipLevel: LoyaltyTier): String? {
        val formattedVipLevelName = getVipLevelName(vipLevel)
        // Null when not at max or when the tier has no name.
        return if (!isVipMax || formattedVipLevelName == null) {
            null
        } else {
            resources.getString(ResourceIds.vipMaxLevelFormat, formattedVipLevelName)
        }
    }

    fun getVipLevelName(vipLevel: LoyaltyTier): String? {
        val isUsTerritory = CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
        return mapVipLevelToDrawable(vipLevel, isUsTerritory)?.let { resId ->
            resources.getString(resId)
        }
    }

}
