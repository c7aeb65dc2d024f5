/*
 * Maps bank responses to DepositBank objects, and a missing code, name or logo URL becomes an
 * empty string.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DepositBankResponse
import deposit6.DepositBank

class DepositBankMapper {

    private fun toBank(depositBankResponse: DepositBankResponse) = DepositBank(
        code = depositBankResponse.code ?: "",
        name = depositBankResponse.name ?: "",
        logoUrl = depositBankResponse.logoUrl ?: ""
    )

    fun toBanks(banksResponse: List<DepositBankResponse>?): List<DepositBank> {
        // A null list gives an empty list rather than null, and the order of entries is kept.
        return banksResponse?.map { toBank(it) } ?: listOf()
    }

}
