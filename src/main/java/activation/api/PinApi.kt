/*
 * PIN calls for the signed-in account: set and exchange each appear twice on the same path, once
 * returning a raw Response<Unit> and once decoding a SetPinResponse, plus a bodiless retrieval
 * POST.
 */
package activation.api

import com.fenretia.wallet.activation.data.network.model.PinRetrievalResponse
import com.fenretia.wallet.activation.data.network.model.SetPinResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PinApi {

    /**
     * Boolean fields are written as the strings true or false in the form body.
     */
    @FormUrlEncoded
    @POST("me/pin/set")
    suspend fun setPin(
        @Field("pin") pin: String,
        @Field("include_secure_device_id") includeSecureDeviceId: Boolean
    ): Response<Unit>

    @FormUrlEncoded
    @POST("me/pin/exchange")
    suspend fun exchangePin(
        @Field("pin") pin: String,
        @Field("include_secure_device_id") includeSecureDeviceId: Boolean
    ): Response<Unit>

    @POST("me/pin-retrieval")
    suspend fun retrievePin(): PinRetrievalResponse

    /**
     * Sends the same request as setPin; use this form when the caller needs the decoded body and
     * can handle thrown error statuses.
     */
    @FormUrlEncoded
    @POST("me/pin/set")
    suspend fun setPinForResponse(
        @Field("pin") pin: String,
        @Field("include_secure_device_id") includeSecureDeviceId: Boolean
    ): SetPinResponse

    @FormUrlEncoded
    @POST("me/pin/exchange")
    suspend fun exchangePinForResponse(
        @Field("pin") pin: String,
        @Field("include_secure_device_id") includeSecureDeviceId: Boolean
    ): SetPinResponse
}
