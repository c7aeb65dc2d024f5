/*
 * Holds the enable-state styling for card views: a CardView switches between elevated and disabled
 * types, and any view switches between full and reduced alpha.
 */
package com.fenretia.wallet.gui.components.card

import android.view.View

class PaymentCardAndroidHelper {

    fun setCardEnabled(card: CardView, isEnabled: Boolean) {
        when (isEnabled) {
            true -> card.setCardType(CardView.CardType.ELEVATED)
            false -> card.setCardType(CardView.CardType.DISABLED)
        }
    }

    fun setViewAlphaEnabled(view: View, isEnabled: Boolean) {
        view.alpha = when (isEnabled) {
            true -> 1f
            false -> .38f
        }
    }
}
