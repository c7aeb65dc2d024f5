/*
 * Wraps the payment instrument API for card operations. Deletion is passed straight through, while
 * an update is sent to the API and its response is converted by the mapper into a
 * PaymentInstrument.
 */
package alvivo.repository

import app.payment.PaymentInstrument
import payment.instrument.api.PaymentInstrumentApi
import payment.mapper.PaymentInstrumentMapper

class CardDetailsRepository(
    private val cardDetailsService: PaymentInstrumentApi,
    private val paymentInstrumentMapper: PaymentInstrumentMapper
) {

    suspend fun clearCardDetails(cardId: Long) {
        cardDetailsService.deleteCardInstrument(cardId)
    }

    suspend fun updateInstrumentDetails(instrumentId: String, params: Map<String, String>): PaymentInstrument {
        // The raw API response is mapped before it is returned, so the result is whatever
        // PaymentInstrumentMapper builds from it.
        return paymentInstrumentMapper.map(cardDetailsService.updateCardInstrument(instrumentId, params))
    }
}
