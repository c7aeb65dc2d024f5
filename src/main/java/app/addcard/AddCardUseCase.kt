/*
 * Adds a card by passing the request straight to the card API.
 */
package app.addcard

import app.cards.AddCardApi
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardParametersRequest
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardResponse

class AddCardUseCase(private val addCardService: AddCardApi) {

    suspend fun addCard(params: AddCardParametersRequest): AddCardResponse {
        // A null reply throws NullPointerException here.
        return addCardService.addCard(params)!!
    }

}
