/*
 * Logs out by posting the device token as a form field; HTTP error statuses are returned, not
 * thrown.
 */
package activation.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogoutApi {
    @FormUrlEncoded
    @POST("api/logout/v2/logouts")
    suspend fun logout(@Field("deviceToken") deviceToken: String): Response<Unit>
}
