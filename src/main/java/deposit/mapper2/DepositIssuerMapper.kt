/*
 * Maps issuer responses to DepositIssuer values holding an id and a name. A null list gives an
 * empty list, and null ids or names become empty strings.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DepositIssuerResponse
import deposit6.DepositIssuer

class DepositIssuerMapper {

    fun mapIssuers(issuersResponse: List<DepositIssuerResponse>?): List<DepositIssuer> =
        issuersResponse?.map(::mapIssuer)
            ?: emptyList()

    private fun mapIssuer(
        depositIssuerResponse: DepositIssuerResponse
    ): DepositIssuer {
        return DepositIssuer(
            id = depositIssuerResponse.id.orEmpty(),
            name = depositIssuerResponse.name.orEmpty()
        )
    }
}
