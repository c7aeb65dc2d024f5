package app.image

import android.view.View
import com.fenretia.wallet.components.card.CardView

/**
 * This utility class provides helper functions for updating the enabled / disabled state of a card view and similar views.
 */
class CardStateHelper {

    /**
     * Sets the card type of the provided card view, depending on [isEnabled].
     */
    fun setCardEnabledState(card: CardView, isEnabled: Boolean) = if (isEnabled) {
        // Only the card type changes; the card's enabled flag and click handling stay as they are.
        card.setCardType(CardView.CardType.ACTIVE)
    } else {
        card.setCardType(CardView.CardType.DISABLED)
    }

    /**
     * Performs a similar enabled / disabled state change for any basic view by changing its alpha.
     */
    fun setViewEnabledAlpha(view: View, isEnabled: Boolean) {
        // Only alpha changes, so a disabled-looking view still receives touches.
        view.alpha = if (isEnabled) {
            // Enabled views always have full alpha
            1f
        } else {
            // 0.38 is the standard disabled alpha value.
            0.38f
        }
    }

}
