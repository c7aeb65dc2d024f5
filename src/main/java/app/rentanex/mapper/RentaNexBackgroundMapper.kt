/*
 * Picks a promo calendar background drawable from an item's status. Active and upcoming share the
 * day background, and KNECT has its own. Every other listed status uses the expired background.
 */
package app.rentanex.mapper

import androidx.annotation.DrawableRes
import app.sytavan.PromoItemStatus
import com.fenretia.wallet.gui.components.R

class RentaNexBackgroundMapper {

    @DrawableRes
    fun mapToBackgroundRes(state: PromoItemStatus): Int {
        // This when has no else branch, so adding a status value breaks compilation until it is
        // mapped here.
        return when (state) {
            PromoItemStatus.ACTIVE,
            PromoItemStatus.UPCOMING -> R.drawable.ic_promo_calendar_day_background
            PromoItemStatus.KNECT -> R.drawable.ic_promo_calendar_knect_background
            PromoItemStatus.EXPIRED,
            PromoItemStatus.LOCKED,
            PromoItemStatus.PENDING,
            PromoItemStatus.UNKNOWN -> R.drawable.ic_promo_calendar_day_expired_background
        }
    }
}
