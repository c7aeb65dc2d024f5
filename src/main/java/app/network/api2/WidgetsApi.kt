/*
 * Retrofit endpoints on the v1/widgets path: GET loads the widgets, and POST sends a request body
 * and gets a widgets response back.
 */
package app.network.api2

import com.fenretia.wallet.dashboard.data.network.model.WidgetsRequest
import com.fenretia.wallet.dashboard.data.network.model.WidgetsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WidgetsApi {
    @GET("v1/widgets")
    suspend fun getWidgets(): WidgetsResponse

    @POST("v1/widgets")
    suspend fun postWidgets(@Body request: WidgetsRequest): WidgetsResponse
}
