package moneytransfer.repository

import com.fenretia.wallet.moneytransfer.data.network.model.BankDetails
import moneytransfer.api.BankWireDetailsApi

/**
 * Repository contains methods to handle with network requests.
 */

class BankDetailsRepository(
    private val bankwireService: BankWireDetailsApi
) {

    /**
     * Retrieve the bank wire details.
     */
    suspend fun getBankDetails(currency: String): BankDetails = bankwireService.getBankWireDetails(currency)
}
