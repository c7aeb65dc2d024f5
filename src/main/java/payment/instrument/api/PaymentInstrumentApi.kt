/*
 * Declares Retrofit calls for stored card instruments. A PUT sends a map of string fields for an
 * instrument and returns the updated instrument, and a DELETE removes a card by numeric id and
 * returns no body.
 */
package payment.instrument.api

import com.fenretia.wallet.alvivo.data.network.model.PaymentInstrumentResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentInstrumentApi {
    @PUT("v1/payment-instruments/card/{instrumentId}")
    suspend fun updateCardInstrument(
        @Path("instrumentId") instrumentId: String,
        @Body params: Map<String, String>
    ): PaymentInstrumentResponse

    @DELETE("v1/payment-instruments/card/{cardId}")
    suspend fun deleteCardInstrument(
        @Path("cardId") cardId: Long
    )
}
