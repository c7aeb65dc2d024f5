/*
 * Maps each promo item status to a CardView card style. The when has no else branch, so each
 * status needs its own decision here.
 */
package rentanex

import com.fenretia.wallet.components.card.CardView
import app.sytavan.PromoItemStatus

class CardTypeUiMapper {

    fun mapCardType(state: PromoItemStatus): CardView.CardType {
        return when (state) {
            PromoItemStatus.LOCKED -> CardView.CardType.SECONDARY
            PromoItemStatus.KNECT -> CardView.CardType.BRAND
            PromoItemStatus.PENDING -> CardView.CardType.PENDING
            // ACTIVE items get ATTENTION, while the card type named ACTIVE is used for expired,
            // upcoming and unknown items.
            PromoItemStatus.ACTIVE -> CardView.CardType.ATTENTION
            PromoItemStatus.EXPIRED,
            PromoItemStatus.UPCOMING,
            PromoItemStatus.UNKNOWN,
            -> CardView.CardType.ACTIVE
        }
    }
}
