/*
 * Picks the tag style for a promo item state. Active and pending states each get their own filled
 * style, and every other state shares the neutral style.
 */
package app.cardorder.mapper

import app.sytavan.PromoItemStatus
import com.fenretia.wallet.components.tag.TagView

class TagStatusMapper {

   fun map(state: PromoItemStatus): TagView.Status {
        return when (state) {
            PromoItemStatus.ACTIVE -> {
                TagView.Status.FILLED_SECONDARY
            }

            PromoItemStatus.PENDING -> {
                TagView.Status.FILLED_PENDING
            }

            // This when has no else branch, so any new state must be listed here.
            PromoItemStatus.EXPIRED,
            PromoItemStatus.UPCOMING,
            PromoItemStatus.LOCKED,
            PromoItemStatus.KNECT,
            PromoItemStatus.UNKNOWN -> {
                TagView.Status.FILLED_NEUTRAL
            }
        }
    }
}
