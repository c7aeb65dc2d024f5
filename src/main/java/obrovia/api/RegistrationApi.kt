/*
 * Retrofit endpoints for onboarding registrations: create one, read the current one or a specific
 * one, update one by id, and load options from a caller-given path. Each call takes its headers as
 * a map, so callers set them per request.
 */
package obrovia.api

import com.fenretia.wallet.obrovia.data.network.model.OptionsResponse
import com.fenretia.wallet.obrovia.data.network.model.ObroViaRequest
import com.fenretia.wallet.obrovia.data.network.model.ObroViaResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RegistrationApi {

    /**
     * Creation uses the v2 route while the other registration calls use v1.
     */
    @POST("unified-onboarding/v2/registrations")
    suspend fun createRegistration(
        @HeaderMap headers: Map<String, String>,
        @Body request: ObroViaRequest
    ): ObroViaResponse

    @GET("unified-onboarding/v1/registrations")
    suspend fun getRegistration(
        @HeaderMap headers: Map<String, String>
    ): ObroViaResponse

    @GET("unified-onboarding/v1/registrations/{registrationId}")
    suspend fun getRegistrationById(
        @HeaderMap headers: Map<String, String>,
        @Path("registrationId") registrationId: String
    ): ObroViaResponse

    @PUT("unified-onboarding/v1/registrations/{registrationId}")
    suspend fun updateRegistration(
        @HeaderMap headers: Map<String, String>,
        @Path("registrationId") registrationId: String,
        @Body request: ObroViaRequest
    ): ObroViaResponse

    /**
     * With encoded set, the value replaces {path} unescaped, so slashes in it form a multi-segment
     * relative URL.
     */
    @GET("{path}")
    suspend fun getRegistrationOptions(
        @HeaderMap headers: Map<String, String>,
        @Path(value = "path", encoded = true) registrationId: String
    ): OptionsResponse
}
