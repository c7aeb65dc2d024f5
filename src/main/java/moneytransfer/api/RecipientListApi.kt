package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.SenderAndRecipientsListData
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * operatorName may be null, and Retrofit leaves out a query parameter whose value is null.
 * deleteRecipient returns Response<Unit>, which leaves the status check to the caller.
 */
interface RecipientListApi {

    /**
     * Get list of user's recipients.
     *
     * @param recipientCountry Country of the recipient
     * @param recipientCurrency Currency code that recipient should receive
     * @param deliveryType Delivery method type
     * @param paymentOption Payment option type
     * @param operatorName Name of the operator, may be null
     * @return List of recipients.
     */
    @GET("smt/v2/recipients")
    suspend fun getRecipients(
        @Query("country") recipientCountry: String,
        @Query("recipientCurrency") recipientCurrency: String,
        @Query("deliveryMethodType") deliveryType: String,
        @Query("paymentOption") paymentOption: String,
        @Query("operatorName") operatorName: String?,
    ): SenderAndRecipientsListData

    /**
     * Delete a recipient.
     *
     * @param recipientId Id of the recipient to delete.
     */
    @DELETE("smt/v1/recipients/{recipientId}")
    suspend fun deleteRecipient(
        @Path("recipientId") recipientId: String,
    ): Response<Unit>

}
