package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.ConfigurationResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PreviewRequest
import com.fenretia.wallet.moneytransfer.data.network.model.PreviewResponse
import com.fenretia.wallet.moneytransfer.data.network.model.ProfileConsentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getPreview sends showAnnouncements as a query parameter beside the body, so the URL always
 * carries true or false. postProfileConsent returns Response<Unit>, and a failed status is not
 * thrown.
 */
interface ConfigurationApi {

    /**
     * Get configuration.
     *
     * @return Configuration object
     */
    @GET("smt/v4/configuration")
    suspend fun getConfiguration(): ConfigurationResponse

    /**
     * Retrieve the preview quote.
     *
     * @param request Preview quote request parameters
     * @param showAnnouncements Whether to request announcements
     * @return Preview quote object
     */
    @POST("smt/v2/preview")
    suspend fun getPreview(
        @Body request: PreviewRequest,
        @Query("showAnnouncements") showAnnouncements: Boolean,
    ): PreviewResponse

    /**
     * Post the user's profile consent.
     *
     * @param profileConsent Profile consent request
     */
    @POST("smt/v1/profile/consent")
    suspend fun postProfileConsent(
        @Body profileConsent: ProfileConsentRequest
    ): Response<Unit>

}
