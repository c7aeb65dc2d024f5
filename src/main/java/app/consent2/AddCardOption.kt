/*
 * Turns a payment option view into an enabled add-card entry with the card-add icon and the given
 * title, and no tags or disclaimer.
 */
package app.consent2

import com.fenretia.wallet.components.card.PaymentOptionView
import com.fenretia.wallet.gui.components.ComponentResources

internal fun PaymentOptionView.bindAddCardOption(title: String) {
    setIcon(ComponentResources.drawable.ic_il_card_add)
    resetProgressText()
    showTitle(title)
    hideTags()
    hideDisclaimer()
    isEnabled = true
}
