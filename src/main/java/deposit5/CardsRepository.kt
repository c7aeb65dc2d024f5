package deposit5

import com.fenretia.wallet.deposit.data.network.model.VerifyCardRequest
import deposit.api.CardVerificationApi

internal class CardsRepository(
    private val verifyCardService: CardVerificationApi,
) {

    /**
     * Verifies the card with the given code.
     *
     * @param cardId Card id
     * @param code Verification code
     * */
    suspend fun verifyCard(cardId: String, code: String) {
        // The body is read and discarded, so the function returns Unit whatever the response
        // holds.
        verifyCardService.verifyCardByCode(cardId, VerifyCardRequest(code))
            .body()
    }
}
