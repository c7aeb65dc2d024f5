/*
 * Adds a card for withdrawals by mapping the parameters to a request and calling the card API.
 * Known failures are folded into result values instead of being thrown.
 */
package withdraw.addcard

import app.cards.AddCardApi
import app.wallet.mapping.AddCardRequestMapper
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.data.network.error.AddCardDataException
import withdraw.addcard.model.AddCardResult.ErrorReason as AddCardError
import withdraw.addcard.model.AddCardResult

class WithdrawAddCardRepositoryImpl(
    private val addCardService: AddCardApi,
    private val addCardRequestMapper: AddCardRequestMapper
) : WithdrawAddCardRepository {

    override suspend fun addCard(params: AddCardParameters2): AddCardResult {
        // Success is returned only when the call completes, and its response is not read.
        // Exceptions other than AddCardDataException still propagate to the caller.
        return try {
            addCardService.addCard(addCardRequestMapper.toRequest(params))
            AddCardResult.Success
        } catch (e: AddCardDataException) {
            AddCardResult.Error(reason = mapToError(e), cause = e)
        }
    }

    private fun mapToError(exception: AddCardDataException): AddCardError {
        // The when has no else branch, so each new AddCardDataException case must be mapped here.
        // A customer-country rejection has no dedicated reason and becomes OTHER.
        return when (exception) {
            AddCardDataException.InvalidParameter -> AddCardError.INVALID_CARD
            AddCardDataException.ExpiredCard -> AddCardError.EXPIRED_CARD
            AddCardDataException.PaymentInstrumentAlreadyExists -> AddCardError.PAYMENT_INSTRUMENT_ALREADY_EXISTS
            AddCardDataException.CardsMaxNumberExceeded -> AddCardError.CARDS_MAX_NUMBER_EXCEEDED
            AddCardDataException.CannotAddSkrillCard -> AddCardError.CANNOT_ADD_SKRILL_CARD
            AddCardDataException.CustomerCountryNotSupported -> AddCardError.OTHER
            AddCardDataException.CardBrandIssuerCountryNotSupported -> AddCardError.CARD_BRAND_ISSUER_COUNTRY_NOT_SUPPORTED
        }
    }
}
