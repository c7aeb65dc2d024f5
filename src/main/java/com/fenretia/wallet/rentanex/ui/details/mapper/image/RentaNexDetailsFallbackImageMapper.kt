/*
 * Maps a promo status to the drawable used as its fallback image. Live and time-bound states share
 * the rewards illustration, and locked and unknown states share the disabled loyalty illustration.
 * KNECT gets NO_RESOURCE_ID instead of a drawable.
 */
package com.fenretia.wallet.rentanex.ui.details.mapper.image

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.gui.components.ComponentResources
import app.sytavan.PromoItemStatus

/**
 * Get fallback image for state
 */
class RentaNexDetailsFallbackImageMapper {

    @DrawableRes
    fun getIconResource(state: PromoItemStatus): Int {
        // This `when` has no else branch, so the compiler requires every status to be listed here.
        return when (state) {
            PromoItemStatus.EXPIRED,
            PromoItemStatus.ACTIVE,
            PromoItemStatus.UPCOMING,
            PromoItemStatus.PENDING -> ComponentResources.drawable.ic_il_rewards
            PromoItemStatus.LOCKED,
            PromoItemStatus.UNKNOWN -> ComponentResources.drawable.ic_il_loyalty_points_disabled
            PromoItemStatus.KNECT -> NO_RESOURCE_ID
        }
    }

    companion object {
        /**
         * Negative, so it cannot match a generated drawable ID that callers might otherwise set.
         */
        @VisibleForTesting
        const val NO_RESOURCE_ID = -1
    }
}
