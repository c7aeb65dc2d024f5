/*
 * Retrofit endpoints for bank accounts: fetch the countries on offer for a request, check an
 * account's rapid-transfer status, and add a bank account as a payment instrument. Each call posts
 * a JSON body and suspends until the parsed response arrives, throwing on a non-2xx status.
 */
package deposit.api

import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityResponse
import com.fenretia.wallet.deposit.data.network.model.AddBankAccountRequest
import com.fenretia.wallet.deposit.data.network.model.AddBankAccountResponse
import com.fenretia.wallet.deposit.data.network.model.BankSupportedCountryRequest
import com.fenretia.wallet.deposit.data.network.model.BankSupportedCountryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BankAccountApi {

    @POST("me/payment-instrument-types/bank-account/profiled")
    suspend fun getSupportedBankCountries(@Body parameters: BankSupportedCountryRequest): List<BankSupportedCountryResponse>

    @POST("v1/payment-instruments/check-status/rapid-transfer")
    suspend fun checkRapidTransferValidity(@Body bankAccountParams: CheckRapidBankValidityRequest): CheckRapidBankValidityResponse

    @POST("v1/payment-instruments")
    suspend fun addBankAccount(@Body params: AddBankAccountRequest): AddBankAccountResponse
}
