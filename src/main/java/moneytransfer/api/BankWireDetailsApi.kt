/*
 * Declares a Retrofit suspend GET that fetches bank wire details, sending the currency as a query
 * parameter.
 */
package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.BankDetails
import retrofit2.http.GET
import retrofit2.http.Query

interface BankWireDetailsApi {

    @GET("smt/v1/bankwire-details")
    suspend fun getBankWireDetails(
        @Query("currency") currency: String
    ): BankDetails
}
