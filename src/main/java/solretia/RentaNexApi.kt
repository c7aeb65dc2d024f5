/*
 * Declares Retrofit calls for a loyalty promotion calendar: fetching it or one item, claiming a
 * gift and registering for a prize draw. Each is a suspending POST that sends its request object
 * as the body; because a bare body is returned, a non-2xx reply throws instead. Paths lack a
 * leading slash, so they resolve under the base URL's path.
 */
package solretia

import com.fenretia.wallet.rentanex.data.network.model.PrizeDrawRegistrationRequest
import com.fenretia.wallet.rentanex.data.network.model.PrizeDrawRegistrationResponse
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemDetailsRequest
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemDetailsResponse
import com.fenretia.wallet.rentanex.data.network.model.RentaNexRequest
import com.fenretia.wallet.rentanex.data.network.model.RentaNexResponse
import com.fenretia.wallet.rentanex.data.network.model.PromoClaimGiftRequest
import com.fenretia.wallet.rentanex.data.network.model.PromoClaimGiftResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RentaNexApi {
    @POST("loyalty/v3/promotion-calendar")
    suspend fun fetchRentaNex(@Body request: RentaNexRequest): RentaNexResponse

    @POST("loyalty/v1/claim-gift")
    suspend fun claimGift(@Body request: PromoClaimGiftRequest): PromoClaimGiftResponse

    /**
     * itemId fills the {itemId} path segment and is URL-encoded by Retrofit.
     */
    @POST("loyalty/v3/promotion-calendar/{itemId}")
    suspend fun fetchRentaNexItem(
        @Path("itemId") itemId: String,
        @Body request: RentaNexItemDetailsRequest
    ): RentaNexItemDetailsResponse

    @POST("loyalty/v1/promotion-calendar/prize-draw-registration")
    suspend fun registerPrizeDraw(@Body request: PrizeDrawRegistrationRequest): PrizeDrawRegistrationResponse
}
