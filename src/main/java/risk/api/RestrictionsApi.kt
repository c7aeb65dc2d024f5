/*
 * A single Retrofit GET that fetches restriction resolution data from the v2 path.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.RestrictionsResponse
import retrofit2.http.GET

internal interface RestrictionsApi {

    @GET("v2/restrictions-resolution")
    suspend fun getRestrictionsResolution(): RestrictionsResponse
}
