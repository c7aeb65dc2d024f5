/*
 * Retrofit endpoints for registering and removing the device's push token with the backend.
 */
package app.push.api

import com.fenretia.wallet.notifications.data.network.model.RegisterPushTokenRequest
import com.fenretia.wallet.notifications.data.network.model.RegisterPushTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PushNotificationsApi {

    /**
     * The body is returned directly. Under Retrofit's suspend handling, a non-success HTTP status
     * throws instead of returning.
     */
    @POST("v1/push-notifications/registration")
    suspend fun registerPushToken(
        @Header("Mobile-Lang") appLanguage: String,
        @Body registerPushRequest: RegisterPushTokenRequest
    ): RegisterPushTokenResponse

    /**
     * Both path values are inserted into the URL. The Response wrapper lets callers check the
     * status without an exception being thrown.
     */
    @DELETE("v1/push-notifications/unregister/{customerId}/{deviceToken}")
    suspend fun unregisterPushToken(
        @Path("customerId") customerId: String,
        @Path("deviceToken") pushToken: String
    ): Response<Unit>

    /**
     * Removes a registration by token alone, with no customer id.
     */
    @DELETE("v1/push-notifications/registration/{deviceToken}")
    suspend fun deleteRegistration(
        @Path("deviceToken") pushToken: String
    ): Response<Unit>

}
