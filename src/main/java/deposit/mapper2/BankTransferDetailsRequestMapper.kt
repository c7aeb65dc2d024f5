/*
 * Copies the deposit parameters field for field into the network request body. It sets no defaults
 * and does no conversion, so each value reaches the request exactly as given.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.BankTransferDetailsRequest
import deposit6.BankTransferDetailsParameters

class BankTransferDetailsRequestMapper {

    fun toRequest(parameters: BankTransferDetailsParameters) =
        BankTransferDetailsRequest(
            isGlobalCollectSupported = parameters.isGlobalCollectSupported,
            accountId = parameters.accountId,
            amount = parameters.amount,
            successUrl  = parameters.successUrl,
            failureUrl = parameters.failureUrl
        )

}
