/*
 * Holds the display data for one promo item: image state, card style, whether it is today's item,
 * whether it can be tapped, a fallback drawable resource, and the click event and navigation
 * target it triggers.
 */
package app.rentanex.model

import androidx.annotation.DrawableRes
import app.sytavan.RentaNexClickPromoItemEvent
import app.sytavan.PromoNavigationTarget
import com.fenretia.wallet.components.card.CardView
import com.fenretia.wallet.components.imageview.OffersImageView

data class RentaNexItemUiModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val image: String,
    val tag: String,
    val viewState: OffersImageView.State,
    val cardType: CardView.CardType,
    val isCurrentDay: Boolean,
    val isTappable: Boolean,
    @DrawableRes val defaultImage: Int,
    val clickPromoItemEvent: RentaNexClickPromoItemEvent,
    val action: PromoNavigationTarget
)
