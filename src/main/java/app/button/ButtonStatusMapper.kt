/*
 * Decides whether a promo item's status leaves its button enabled.
 */
package app.button

import app.sytavan.PromoItemStatus

class ButtonStatusMapper {

    /**
     * Only LOCKED and UNKNOWN disable the button, and the when must cover every status to compile.
     */
    fun isStateEnabled(state: PromoItemStatus): Boolean {
        return when (state) {
            PromoItemStatus.EXPIRED,
            PromoItemStatus.UPCOMING,
            PromoItemStatus.PENDING,
            PromoItemStatus.KNECT,
            PromoItemStatus.ACTIVE -> true

            PromoItemStatus.LOCKED,
            PromoItemStatus.UNKNOWN -> false
        }
    }
}
