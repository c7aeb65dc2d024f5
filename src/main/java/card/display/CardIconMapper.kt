/*
 * Maps card types to drawable icon resources from the shared components module, either one at a
 * time or for a whole list.
 */
package card.display

import androidx.annotation.DrawableRes
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType.*
import com.fenretia.wallet.gui.components.R as ComponentResources

class CardIconMapper {

    /**
     * The when has no else branch, so adding a CardType constant stops compilation until it is
     * mapped here.
     */
    @DrawableRes
    fun getIconRes(cardType: CardType) =
        when (cardType) {
            AMEX -> ComponentResources.drawable.ic_add_card_amex
            CARTEBLEUE -> ComponentResources.drawable.ic_add_card_carte_bleue
            DINERS -> ComponentResources.drawable.ic_add_card_diners_club
            JCB -> ComponentResources.drawable.ic_add_card_jcb
            MAESTRO -> ComponentResources.drawable.ic_add_card_maestro
            VISA -> ComponentResources.drawable.ic_add_card_visa
            DISCOVER -> ComponentResources.drawable.ic_add_card_discover
            // MC and MASTERCARD share the same Mastercard drawable.
            MC, MASTERCARD -> ComponentResources.drawable.ic_add_card_mastercard
            SKRILL_CARD -> ComponentResources.drawable.ic_logo_skrill_24x24
            NETELLER -> ComponentResources.drawable.ic_add_card_neteller
            // Types without a dedicated icon fall back to the generic card drawable.
            LASER, NET_PLUS_CARD, SKRILL_CARD_ATM, SKRILL_CARD_POS, VISA_E, UNKNOWN -> ComponentResources.drawable.ic_ui_card
        }

    /**
     * Keeps input order and duplicates, and an empty list yields an empty list.
     */
    fun getIconResList(cardTypes: List<CardType>): List<Int> = cardTypes.map { cardType -> getIconRes(cardType) }

}
