/*
 * Retrofit endpoint fetching IP details, parsed into an IpToCountryResponse.
 */
package app.wallet.api

import com.fenretia.wallet.commons.data.network.model.IpToCountryResponse
import retrofit2.http.GET

interface IpDetailsApi {
    @GET("v1/ip-details")
    suspend fun getIpDetails(): IpToCountryResponse
}
