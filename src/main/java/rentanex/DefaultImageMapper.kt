/*
 * Picks the fallback drawable for a promo item from its status. LOCKED and UNKNOWN get the
 * disabled loyalty-points illustration, and every other status gets the rewards one.
 */
package rentanex

import androidx.annotation.DrawableRes
import app.sytavan.PromoItemStatus

class DefaultImageMapper {

    /**
     * Returns a drawable resource id; the annotation lets lint check how callers use it.
     */
    @DrawableRes
    fun mapDefaultImage(state: PromoItemStatus): Int {
        return when (state) {
            PromoItemStatus.LOCKED,
            PromoItemStatus.UNKNOWN,
            -> com.fenretia.wallet.gui.components.R.drawable.ic_il_loyalty_points_disabled
            PromoItemStatus.EXPIRED,
            PromoItemStatus.PENDING,
            PromoItemStatus.KNECT,
            PromoItemStatus.ACTIVE,
            PromoItemStatus.UPCOMING,
            -> com.fenretia.wallet.gui.components.R.drawable.ic_il_rewards
        }
    }
}
