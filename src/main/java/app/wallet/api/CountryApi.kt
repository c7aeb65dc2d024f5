/*
 * Retrofit endpoints returning the country list, the provinces of one country whose ID fills the
 * path segment, and a separate bank country list.
 */
package app.wallet.api

import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.data.network.model.ProvinceResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface CountryApi {
    @GET("v1/countries")
    suspend fun getCountries(): List<Country>

    @GET("v1/countries/{countryId}/provinces")
    suspend fun getProvinces(@Path("countryId") countryId: String): List<ProvinceResponse>

    @GET("v1/bank-countries")
    suspend fun getBankCountries(): List<Country>
}
