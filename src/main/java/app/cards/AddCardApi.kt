/*
 * Retrofit service with one suspending POST to v1/payment-instruments that sends an add-card
 * request body and returns a response that may be null.
 */
package app.cards

import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardParametersRequest
import com.fenretia.wallet.cardmanagement.addcard.data.network.model.AddCardResponse
import retrofit2.http.Body
import retrofit2.http.POST

public interface AddCardApi {

    @POST("v1/payment-instruments")
    public suspend fun addCard(@Body params: AddCardParametersRequest): AddCardResponse?
}
