package com.fenretia.wallet.crypto.data.network

import com.fenretia.wallet.crypto.data.network.model.CryptoCreateTriggerRequest
import com.fenretia.wallet.crypto.data.network.model.CryptoTriggerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service interface for triggers related api.
 */
interface CryptoTriggersService {

    /**
     * Creates a trigger.
     *
     * @param tradeSessionId id of the trade session needs to be bound.
     * @param cryptoCreateTriggerRequest Create trigger request.
     * @return Trigger response.
     */
    @POST(CRYPTO_TRIGGERS_SERVICE_BASE_URL)
    suspend fun createTrigger(
        @Header("trade-session-id") tradeSessionId: String,
        @Body cryptoCreateTriggerRequest: CryptoCreateTriggerRequest
    ): CryptoTriggerResponse

    /**
     * Returns the triggers of the given type.
     * @param triggerType Type of the triggers to return.
     * @return List of trigger response.
     */
    @GET(CRYPTO_TRIGGERS_SERVICE_BASE_URL)
    suspend fun getTriggers(
        @Query("type") triggerType: String
    ): List<CryptoTriggerResponse>

    /**
     * Deletes the trigger with the given trigger id.
     * @param id Unique identifier of the trigger.
     */
    @DELETE("$CRYPTO_TRIGGERS_SERVICE_BASE_URL/{id}")
    suspend fun deleteTrigger(
        @Path("id") id: String
    ): Response<Unit>

    /**
     * Updates the trigger with the given id.
     *
     * @param id Trigger's unique identifier needs to be updated.
     * @param cryptoCreateTriggerRequest Updated trigger data.
     * @return Trigger response.
     */
    @POST("$CRYPTO_TRIGGERS_SERVICE_BASE_URL/{id}")
    suspend fun updateTrigger(
        @Path("id") id: String,
        @Body cryptoCreateTriggerRequest: CryptoTriggerResponse
    ): CryptoTriggerResponse

    /**
     * This is a relative path with no leading slash, so Retrofit resolves it against the base
     * URL's path. The delete and update endpoints append "/{id}" to it, so renaming it moves every
     * trigger endpoint.
     */
    companion object {
        /**
         * Base url of all trigger endpoints.
         */
        const val CRYPTO_TRIGGERS_SERVICE_BASE_URL = "crypto/v1/triggers"
    }
}
