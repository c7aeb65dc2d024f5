/*
 * Converts the card model's add-card parameters into the network request for adding a card.
 */
package app.wallet.mapping

import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardParametersRequest

class AddCardRequestMapper {
    fun toRequest(from: AddCardParameters2) : AddCardParametersRequest{
        // Each field is copied across unchanged; only cardNickname is renamed, to nickname.
        return AddCardParametersRequest(
            type = from.type,
            number = from.number,
            expiryMonth = from.expiryMonth,
            expiryYear = from.expiryYear,
            storeCardConsent = from.storeCardConsent,
            nickname = from.cardNickname
        )
    }
}
