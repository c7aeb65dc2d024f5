/*
 * Declares Retrofit calls that read and write analytics consent at one endpoint: GET fetches the
 * current consent, and POST sends a new request and returns the resulting response.
 */
package analytics.api

import com.fenretia.wallet.belvolio.data.network.model.AnalyticsConsentRequest
import com.fenretia.wallet.belvolio.data.network.model.AnalyticsConsentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AnalyticsConsentApi {

    @GET("v1/analytics-consent")
    suspend fun getAnalyticsConsent(): AnalyticsConsentResponse

    @POST("v1/analytics-consent")
    suspend fun postAnalyticsConsent(@Body request: AnalyticsConsentRequest): AnalyticsConsentResponse
}
