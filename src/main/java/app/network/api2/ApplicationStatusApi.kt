/*
 * Fetches application status for a client id, sending a No-Authentication header and returning
 * nothing.
 */
package app.network.api2

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ApplicationStatusApi {
    @GET("v1/application-status")
    @Headers("No-Authentication: true")
    suspend fun getApplicationStatus(@Query("clientId") clientId: String)
}
