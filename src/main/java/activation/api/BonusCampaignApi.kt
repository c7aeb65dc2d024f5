/*
 * Two bonus-campaign calls: a GET asking whether a campaign is active and a POST validating a
 * code.
 */
package activation.api

import com.fenretia.wallet.activation.data.network.model.BonusCampaignsResponse
import com.fenretia.wallet.activation.data.network.model.ValidateBonusCampaignCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BonusCampaignApi {
    /**
     * When the argument is omitted, the request sends qualifyingEvent=MYACCOUNT_SIGNUP_KYC.
     */
    @GET("v1/bonus-campaigns/has-active-bonus-campaign")
    suspend fun hasBonusCampaign(
        @Query("qualifyingEvent") qualifyingEvent: String = "MYACCOUNT_SIGNUP_KYC",
    ): BonusCampaignsResponse

    /**
     * Returns Response<Unit>, so an HTTP error status does not throw and callers check
     * isSuccessful instead.
     */
    @POST("v1/bonus-campaigns/validate-bonus-code")
    suspend fun validateBonusCode(
        @Body request: ValidateBonusCampaignCodeRequest,
    ): Response<Unit>
}
