/*
 * Retrofit endpoint that fetches onboarding localizations for one language, with the caller
 * supplying the request headers on each call.
 */
package obrovia.api

import com.fenretia.wallet.obrovia.data.network.model.GetLocalizationsResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface LocalizationsApi {

    @GET("unified-onboarding/v1/localizations")
    suspend fun getLocalizations(
        @HeaderMap headers: Map<String, String>,
        @Query("language") language: String
    ): GetLocalizationsResponse
}
