/*
 * Declares the Retrofit interface for the prepaid card backend, covering eligibility, dashboards,
 * virtual or physical applications, replacement, lock and unlock, cancel, activation, PIN handling
 * and card-detail tokenization. Every method is a suspend call. Those returning a response model
 * throw on a non-2xx status, while those returning Response<Unit> or Response<Void> hand back the
 * raw response, so the caller must check isSuccessful itself. Paths carry their own version prefix
 * and no leading slash, so they resolve relative to the base URL's path.
 */
package app.prepaid.api

import app.card.types.CampaignType
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardWalletDashboardResponse
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.data.network.model.PinReminderRequest
import com.fenretia.wallet.prepaid.data.network.model.PinReminderResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyInformationResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyPhysicalRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyV2Response
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyVirtualRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyVirtualResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardCancelCardRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardCancellationReasonsResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardDashboardResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityStatusResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardInformationDocument
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardOobAuthResultRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPinRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPinUrlResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementInformationResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenRefIdRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenizationDataRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenizationDataResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsChallengeRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PrepaidCardApi {

    @GET("v1/cards/eligibility")
    suspend fun getEligibilityStatus() : PrepaidCardEligibilityStatusResponse

    /**
     * splashScreenType becomes a URL-encoded path segment through Retrofit's string conversion,
     * which by default is its toString().
     */
    @POST("v1/cards/splash-screen/acknowledge/{splashScreenType}")
    suspend fun acknowledgeSplashScreen(
        @Path("splashScreenType") splashScreenType: CampaignType
    ) : Response<Unit>

    @GET("v1/cards/wallet-dashboard")
    suspend fun getWalletDashboard() : PrepaidCardWalletDashboardResponse

    /**
     * Null query arguments are left out of the URL, so getApplyInformation(null, "p") requests
     * v1/cards/apply-information?program=p.
     */
    @GET("v1/cards/apply-information")
    suspend fun getApplyInformation(
        @Query("language") language: String?,
        @Query("program") program: String?,
    ): PrepaidCardApplyInformationResponse

    @POST("v1/cards/virtual")
    suspend fun applyVirtualCard(
        @Body request: PrepaidCardApplyVirtualRequest
    ): PrepaidCardApplyVirtualResponse

    @POST("v1/cards/physical")
    suspend fun applyPhysicalCard(
        @Body request: PrepaidCardApplyPhysicalRequest
    ): PrepaidCardApplyV2Response

    /**
     * Response<Void> carries no body, so success can only be read from the status code.
     */
    @PUT("v1/cards/primary-address")
    suspend fun updatePrimaryAddress(@Body deliveryAddress: DeliveryAddress): Response<Void>

    @GET("v1/cards/information-document/{type}/{language}")
    suspend fun getInformationDocument(
        @Path("type") type: String,
        @Path("language") language: String,
    ): PrepaidCardInformationDocument

    @GET("v3/cards/dashboard")
    suspend fun getDashboard(): PrepaidCardDashboardResponse

    /**
     * Path and query parts form a single URL. For example, cardId c1, action A and true give POST
     * v1/cards/manage/c1/replace?replacementAction=A&updatePrimaryAddress=true, with the
     * replacement request as the converter-serialized body.
     */
    @POST("v1/cards/manage/{cardId}/replace")
    suspend fun replaceCard(
        @Path("cardId") cardId: String,
        @Query("replacementAction") replacementAction: String,
        @Query("updatePrimaryAddress") updatePrimaryAddress: Boolean,
        @Body replacementRequest: PrepaidCardReplacementRequest
    ): PrepaidCardReplacementResponse

    @PUT("v1/cards/manage/{cardId}/report-lost")
    suspend fun reportLostCard(@Path("cardId") cardId: String): Response<Void>

    @GET("v2/cards/{cardId}/replacement-information")
    suspend fun getReplacementInformation(
        @Path("cardId") cardId: String,
        @Query("program") program: String,
        @Query("replacementAction") replacementAction: String
    ): PrepaidCardReplacementInformationResponse

    /**
     * cancelCard and cancelCardWithoutRequest post to the same v2 cancel URL. This one sends a
     * PrepaidCardCancelCardRequest body, while the other sends none but still declares the JSON
     * content type.
     */
    @Headers("content-type: application/json")
    @POST("v2/cards/manage/{cardId}/cancel")
    suspend fun cancelCard(
        @Path("cardId") cardId: String,
        @Body request: PrepaidCardCancelCardRequest
    ): Response<Unit>


    @GET("v1/cards/{cardId}/cancellation-reasons")
    suspend fun getCancellationReasons(@Path("cardId") cardId: String): PrepaidCardCancellationReasonsResponse

    /**
     * show-pin is a POST with a body that returns the reminder model, and a non-2xx status throws
     * instead of returning.
     */
    @POST("v1/cards/manage/{cardId}/show-pin")
    suspend fun showPin(
        @Path("cardId") cardId: String,
        @Body request: PinReminderRequest
    ): PinReminderResponse

    @PUT("v1/cards/manage/{cardId}/activate")
    suspend fun activateCard(
        @Path("cardId") cardId: String,
        @Body request: PrepaidCardActivateRequest
    ) : PrepaidCardActivateResponse

    @PUT("v1/cards/manage/{cardId}/unlock")
    suspend fun unlockCard(@Path("cardId") cardId: String): Response<Void>

    @PUT("v1/cards/manage/{cardId}/lock")
    suspend fun lockCard(@Path("cardId") cardId: String): Response<Void>

    @Headers("content-type: application/json")
    @POST("v2/cards/manage/{cardId}/cancel")
    suspend fun cancelCardWithoutRequest(@Path("cardId") cardId: String): Response<Unit>

    @PUT("v1/cards/{cardId}/dpanRef")
    suspend fun updateDpanRef(
        @Path("cardId") cardId: String,
        @Body tokenRefIdRequest: PrepaidCardTokenRefIdRequest
    ): Response<Void>

    /**
     * Uses the v1/prepaid-cards prefix rather than v1/cards, as getVirtualDetails below does.
     */
    @POST("v1/prepaid-cards/{cardId}/googlePay/tokenizedInfo")
    suspend fun getTokenizedInfo(
        @Path("cardId") cardId: String,
        @Body tokenizationDataRequest: PrepaidCardTokenizationDataRequest
    ): PrepaidCardTokenizationDataResponse

    /**
     * Despite its get prefix, this is a PUT that sends a challenge body and receives the card
     * details.
     */
    @PUT("v1/prepaid-cards/{cardId}/details")
    suspend fun getVirtualDetails(
        @Path("cardId") cardId: String,
        @Body challenge: PrepaidCardVirtualDetailsChallengeRequest
    ): PrepaidCardVirtualDetailsResponse

    @PUT("v1/cards/{cardId}/pin")
    suspend fun updateCardPin(
        @Path("cardId") cardId: String,
        @Body pin: PrepaidCardPinRequest
    ): Response<Unit>

    /**
     * The call is not tied to a card id, so the out-of-band auth result travels entirely in the
     * body.
     */
    @PUT("v1/cards/rsa/oob")
    suspend fun submitOobAuthResult(
        @Body oobAuthResult: PrepaidCardOobAuthResultRequest
    ): Response<Void>

    /**
     * Commit sends no body and returns only a status, so the caller checks the response code.
     */
    @POST("v1/cards/{cardId}/card-pin/commit")
    suspend fun commitCardPin(
        @Path("cardId") cardId: String
    ): Response<Void>

    /**
     * The body is typed Any, so the converter serializes whatever object the caller passes, and
     * the header fixes the content type as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/cards/{cardId}/card-pin/key")
    suspend fun getPinUrl(
        @Path("cardId") cardId: String,
        @Body emptyObject: Any
    ): PrepaidCardPinUrlResponse

}
