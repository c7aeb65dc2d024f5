/*
 * Declares Retrofit suspend calls on the trusted-merchants endpoints: list, delete by merchant id,
 * create, decline, and a challenge form of create. Calls typed Response<Unit> return the raw
 * status without throwing on non-2xx codes. The rest parse a body and throw HttpException on an
 * error status.
 */
package app.checkout.api

import com.fenretia.wallet.zendarix.data.network.model.CreateRenneNixChallengeRequest
import com.fenretia.wallet.zendarix.data.network.model.CreateRenneNixChallengeResponse
import com.fenretia.wallet.zendarix.data.network.model.CreateRenneNixRequest
import com.fenretia.wallet.zendarix.data.network.model.DeclineRenneNixRequest
import com.fenretia.wallet.zendarix.data.network.model.RenneNixGroupResponse
import com.fenretia.wallet.zendarix.data.network.model.RenneNixResponse
import java.math.BigDecimal
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RenneNixApi {
    @GET("wco/v1/trusted-merchants")
    suspend fun getTrustedMerchants(): RenneNixGroupResponse

    /**
     * The BigDecimal id is turned into text for the path, so its scale shows in the URL: 5 and 5.0
     * give different paths.
     */
    @DELETE("wco/v1/trusted-merchants/{merchantId}")
    suspend fun deleteRenneNix(
        @Path("merchantId") merchantId: BigDecimal
    ): RenneNixResponse

    @POST("wco/v1/trusted-merchants")
    suspend fun createRenneNix(
        @Body request: CreateRenneNixRequest
    ): Response<Unit>

    /**
     * Same endpoint as createRenneNix. Only the request body and the expected response type
     * differ.
     */
    @POST("wco/v1/trusted-merchants")
    suspend fun createRenneNixChallenge(
        @Body request: CreateRenneNixChallengeRequest
    ): CreateRenneNixChallengeResponse

    @POST("wco/v1/trusted-merchants/decline")
    suspend fun declineRenneNix(
        @Body request: DeclineRenneNixRequest
    ): Response<Unit>
}
