package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.RecipientFieldsResponse
import com.fenretia.wallet.moneytransfer.data.network.model.ValueChoiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Entries of recipientDetailsMap are added as query parameters after the country and delivery type
 * path segments.
 */
interface RecipientApi {

    /**
     * Get recipient details fields.
     *
     * @return Recipient details fields
     */
    @GET("smt/v1/recipient-fields/{country}/{deliveryMethodType}")
    suspend fun getRecipientFields(
        @Path("country") recipientCountry: String,
        @Path("deliveryMethodType") deliveryType: String,
        @QueryMap recipientDetailsMap: Map<String, String>
    ): RecipientFieldsResponse

    /** Update the recipient details.
     *
     * @return The recipient details.
     */
    @PUT("smt/v2/recipient-details")
    suspend fun updateRecipientDetails(
        @Body recipient: Map<String, String>,
    ): Recipient

    /**
     * Creating uses POST and updating uses PUT on the same path, smt/v2/recipient-details.
     */
    @POST("smt/v2/recipient-details")
    suspend fun createRecipientDetails(
        @Body recipient: Map<String, String>,
    ): Recipient

    /**
     * Returns Response<Unit>, so a non-2xx status is not thrown. Callers must check the response
     * to learn whether validation passed.
     */
    @POST("smt/v1/validate-recipient-details")
    suspend fun validateRecipientDetails(
        @Body request: Map<String, String>,
    ): Response<Unit>

    /**
     * Also returns Response<Unit>. Only the status code tells success from failure.
     */
    @POST("smt/v1/sender-details")
    suspend fun updateSenderDetails(
        @Body sender: Map<String, String>,
    ): Response<Unit>

    /**
     * Get banks branches.
     *
     * @param bank Bank code
     * @param country Recipient's country
     * @param recipientCurrency Currency that recipient receives
     * @return List of branches
     */
    @GET("smt/v1/banks/{bank}/branches")
    suspend fun getBankBranches(
        @Path("bank") bank: String,
        @Query("recipientCountry") country: String,
        @Query("recipientCurrency") recipientCurrency: String
    ): List<ValueChoiceResponse>

}
