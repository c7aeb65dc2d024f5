/*
 * Retrofit calls for tax reports: listing them, downloading one as a raw PDF body by key, and
 * posting a consent change.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.ustaxreports.TaxReportConsentRequest
import com.fenretia.wallet.risk.data.network.model.ustaxreports.TaxReportsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface TaxReportsApi {

    /**
     * encoded = true puts the key into the path without URL-encoding, so a key containing slashes
     * spans several path segments. The raw ResponseBody holds an open stream that the caller must
     * close.
     */
    @GET("reports/{key}")
    @Headers("content-type: application/pdf")
    suspend fun getTaxReportPdf(
        @Path(
            value = "key",
            encoded = true
        ) key: String
    ): Response<ResponseBody>?

    @GET("reports")
    suspend fun getTaxReports(): TaxReportsResponse?

    @POST("reports/consent")
    suspend fun submitTaxReportConsent(
        @Body changeConsentRequest: TaxReportConsentRequest
    )
}
