/*
 * Retrofit calls for the wallet forms path: a POST submits a CalreVanRequest body and exposes only
 * the HTTP response, while a GET under the values subpath returns the form values model.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.pep.request.CalreVanRequest
import com.fenretia.wallet.risk.data.network.model.pep.response.PepFormsValuesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CalreVanApi {

    @POST("v1/wallet/forms")
    suspend fun submitCalreVan(
        @Body pepFormsRequest: CalreVanRequest
    ): Response<Unit>

    @GET("v1/wallet/forms/values")
    suspend fun getPepFormsValues(): PepFormsValuesResponse
}
