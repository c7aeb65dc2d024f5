/*
 * Retrofit endpoints that read deposit data: decorated payment options, account limits for a
 * currency, one card instrument, and the last successful deposit method.
 */
package deposit.api

import com.fenretia.wallet.deposit.data.network.model.AccountLimitsResponse
import com.fenretia.wallet.deposit.data.network.model.DepositInstrumentResponse
import com.fenretia.wallet.deposit.data.network.model.DepositOptionResponse
import com.fenretia.wallet.deposit.data.network.model.OptionsDecoratedResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DepositOptionsApi {

    /**
     * The map entries become query pairs, and each include element is sent as its own include
     * parameter. A null acceptPurposes leaves that parameter out, while an empty list adds nothing
     * either.
     */
    @GET("v3/payment-options-decorated")
    suspend fun getDecoratedPaymentOptions(
        @QueryMap queryParams: Map<String, String>,
        @Query("include") include: Array<String>,
        @Query(value = "acceptPurposes") acceptPurposes: List<String>?
    ): OptionsDecoratedResponse

    @GET("v2/payment-options/limits")
    suspend fun getAccountLimits(
        @Query("currency") currency: String
    ): AccountLimitsResponse

    /**
     * The fixed include=verification query is kept, and the path id is URL-encoded into the card
     * segment.
     */
    @GET("v1/payment-instruments/card/{instrumentId}?include=verification")
    suspend fun getDepositInstrument(
        @Path("instrumentId") instrumentId: String
    ): DepositInstrumentResponse

    /**
     * With include of ["a", "b"] the query reads include=a&include=b, beside limitsCurrency.
     */
    @GET("v2/last-successful-deposit-method")
    suspend fun getLastSuccessfulDepositMethod(
        @Query("limitsCurrency") limitsCurrency: String,
        @Query("include") include: Array<String>
    ): DepositOptionResponse
}
