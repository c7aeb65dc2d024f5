package webapi

import com.fenretia.wallet.web.data.network.model.ExternalLinksResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * External-link addresses (terms, privacy notices, help pages) by country, agreement path and
 * locale, as ExternalLinksRepository asks for them. The levels request has no country.
 */
interface WebService {

    @GET("external-links/{countryId}/{agreementPath}")
    suspend fun fetchExternalLinks(
        @Path("countryId") countryId: String,
        @Path("agreementPath") agreementPath: String,
        @Query("locale") locale: String
    ): ExternalLinksResponse

    /**
     * Same shape as fetchExternalLinks, for the links of the signed-in customer's profile.
     */
    @GET("me/external-links/{countryId}/{agreementPath}")
    suspend fun fetchProfileLinks(
        @Path("countryId") countryId: String,
        @Path("agreementPath") agreementPath: String,
        @Query("locale") locale: String
    ): ExternalLinksResponse

    @GET("external-links/{agreementPath}")
    suspend fun fetchLevelsLinks(
        @Path("agreementPath") agreementPath: String,
        @Query("locale") locale: String
    ): ExternalLinksResponse
}
