/*
 * Retrofit endpoint that fetches a fallback suggested deposit method for a payment option and
 * currency.
 */
package deposit.api

import com.fenretia.wallet.deposit.data.network.model.SuggestedActionResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestedActionApi {

    @GET("v2/last-successful-deposit-method-fallback")
    suspend fun getSuggestedDepositMethodFallback(
        @Query("paymentOption") paymentOption: String,
        @Query("limitsCurrency") limitsCurrency: String,
        @Query("legalEntity") legalEntity: String?,
        @Query("include") include: Array<String>
    ): SuggestedActionResponse
}
