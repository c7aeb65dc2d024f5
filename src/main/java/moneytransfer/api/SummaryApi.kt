package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.PromoCodesResponse
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryRequest
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls use POST with a body. Promo discounts take a free-form string map rather than a typed
 * request.
 */
interface SummaryApi {

    /**
     * Get the transfer summary.
     *
     * @param request Transfer parameters
     * @return Transfer summary object
     */
    @POST("smt/v1/summary")
    suspend fun getSummary(@Body request: SummaryRequest): SummaryResponse

    /**
     * Get promo discounts
     *
     * @param bonusParams Request parameters
     */
    @POST("smt/v1/discounts")
    suspend fun getPromoDiscounts(
        @Body bonusParams: Map<String, String>
    ): PromoCodesResponse

}
