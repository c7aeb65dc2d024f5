/*
 * Picks a card order kind from a checkbox, whether a delivery address exists and the card format.
 */
package app.card.order

import app.card.types.CardFormat

class CardOrderTypeMapper {

    fun resolve(
        isCheckBoxChecked: Boolean,
        hasDeliveryAddress: Boolean,
        cardType: CardFormat,
    ): CardOrderType {
        // The branches are checked in order, so Express wins over the format. A checked box with
        // no address falls through to the format: PHYSICAL gives Physical, and any other format
        // gives Unspecified.
        return when {
            isCheckBoxChecked && hasDeliveryAddress -> CardOrderType.Express
            cardType == CardFormat.PHYSICAL -> CardOrderType.Physical
            cardType == CardFormat.VIRTUAL -> CardOrderType.Virtual
            else -> CardOrderType.Unspecified
        }
    }
}
