/*
 * Retrofit calls on one dynamic-form path. A GET fetches a form by name through the formName
 * query, and two POSTs submit answers, either as a plain body or as a multipart request whose
 * payload part carries the same request model next to a list of file parts. Both submits return
 * Response<Unit>, so a non-2xx status does not throw and must be read from the response.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.complianceform.ComplianceFormRequest
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceFormResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface ComplianceFormApi {

    @POST("v1/compliance/dynamic-form")
    suspend fun submitComplianceForm(
        @Body body: ComplianceFormRequest
    ): Response<Unit>

    @GET("v1/compliance/dynamic-form")
    suspend fun getComplianceForm(@Query("formName") formName: String): NetworkComplianceFormResponse?

    @Multipart
    @POST("v1/compliance/dynamic-form")
    suspend fun submitComplianceFormWithFiles(
        @Part("payload") payload: ComplianceFormRequest,
        @Part files: List<MultipartBody.Part>
    ): Response<Unit>
}
