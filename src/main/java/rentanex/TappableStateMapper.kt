/*
 * Decides whether a promo item responds to taps. Only LOCKED items are not tappable; every other
 * status, UNKNOWN included, is. There is no else branch, so each status must be listed here.
 */
package rentanex

import app.sytavan.PromoItemStatus

class TappableStateMapper {

    fun isTappable(state: PromoItemStatus): Boolean {
        return when (state) {
            PromoItemStatus.LOCKED -> false
            PromoItemStatus.EXPIRED,
            PromoItemStatus.PENDING,
            PromoItemStatus.KNECT,
            PromoItemStatus.ACTIVE,
            PromoItemStatus.UPCOMING,
            PromoItemStatus.UNKNOWN,
            -> true
        }
    }
}
