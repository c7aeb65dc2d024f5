/*
 * Fetches bank transfer details for a manual deposit. The parameters are mapped to a request, the
 * request is sent to the bank transfer details API, and the response is mapped to a list of
 * details.
 */
package deposit5

import deposit.api.BankTransferDetailsApi
import deposit.mapper2.BankTransferDetailMapper
import deposit.mapper2.BankTransferDetailsRequestMapper
import deposit6.BankTransferDetail
import deposit6.BankTransferDetailsParameters

class ManualBankTransferRepository internal constructor(
    private val manualBankTransferService: BankTransferDetailsApi,
    private val bankTransferDetailsParametersMapper: BankTransferDetailsRequestMapper,
    private val bankTransferDetailsResponseMapper: BankTransferDetailMapper
) {

    /**
     * There is no caching or error handling here, so exceptions from either mapper or from the API
     * reach the caller.
     */
    suspend fun getBankTransferDetails(parameters: BankTransferDetailsParameters): List<BankTransferDetail> {
        val request = bankTransferDetailsParametersMapper.toRequest(parameters)
        val response = manualBankTransferService.getBankTransferDetails(request)
        return bankTransferDetailsResponseMapper.toBankTransferDetails(response)
    }
}
