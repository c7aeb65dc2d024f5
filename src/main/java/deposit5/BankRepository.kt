/*
 * Wraps the bank account API for suspending callers, passing each request through and returning
 * the API's response unchanged.
 */
package deposit5

import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityResponse
import com.fenretia.wallet.deposit.data.network.model.AddBankAccountRequest
import com.fenretia.wallet.deposit.data.network.model.AddBankAccountResponse
import com.fenretia.wallet.deposit.data.network.model.BankSupportedCountryRequest
import com.fenretia.wallet.deposit.data.network.model.BankSupportedCountryResponse
import deposit.api.BankAccountApi

internal class BankRepository(
    private val bankService: BankAccountApi
) {

    suspend fun addBankAccount(addBankAccountRequest: AddBankAccountRequest): AddBankAccountResponse {
        return bankService.addBankAccount(addBankAccountRequest)
    }

    /**
     * Forwards the request to the API's rapid transfer validity call without changing it.
     */
    suspend fun checkRapidBankValidity(bankAccountParams: CheckRapidBankValidityRequest): CheckRapidBankValidityResponse {
        return bankService.checkRapidTransferValidity(bankAccountParams)
    }

    /**
     * Wraps the given strings in a BankSupportedCountryRequest, so callers pass a plain list. An
     * empty list is forwarded as it is.
     */
    suspend fun getSupportedCountries(includeCountries: List<String>): List<BankSupportedCountryResponse> {
        return bankService.getSupportedBankCountries(BankSupportedCountryRequest(includeCountries))
    }
}
