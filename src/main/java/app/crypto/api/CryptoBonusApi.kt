/*
 * Fetches the active bonus campaign and posts sign-up or profit-claim requests for a campaign
 * identified by the campaignId path segment.
 */
package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoBonusActiveCampaignResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoBonusSignUpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CryptoBonusApi {
    @GET("crypto/v1/bonus/active-campaign")
    suspend fun getActiveCampaign(): CryptoBonusActiveCampaignResponse

    /**
     * Returns Response<Unit>, so an HTTP error comes back as a value to check with isSuccessful
     * instead of being thrown.
     */
    @POST("crypto/v1/bonus/sign-up/{campaignId}")
    suspend fun signUp(
        @Path("campaignId") campaignId: String,
        @Body request: CryptoBonusSignUpRequest
    ): Response<Unit>

    /**
     * The default Any() lets callers omit the body while the POST still carries one for the
     * converter to serialize.
     */
    @POST("crypto/v1/bonus/claim-profit/{campaignId}")
    suspend fun claimProfit(
        @Path("campaignId") campaignId: String,
        @Body empty: Any = Any()
    ): Response<Unit>
}
