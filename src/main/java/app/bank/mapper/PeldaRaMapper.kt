/*
 * Converts a network PeldaRaResponse into the PeldaRa model, flattening the nested account-holder
 * and bank-account details into one flat object.
 */
package app.bank.mapper

import app.banking.models.PeldaRa
import com.fenretia.wallet.plaid.data.network.model.PeldaRaResponse

class PeldaRaMapper {

    fun toBankAccountDetails(
        response: PeldaRaResponse
    ): PeldaRa {

        return PeldaRa(
            id = response.id.toString(),
            status = response.status,

            names = response.details?.accountHolder?.names ?: "",
            address = response.details?.accountHolder?.address ?: "",
            city = response.details?.accountHolder?.city ?: "",
            province = response.details?.accountHolder?.province ?: "",
            postalCode = response.details?.accountHolder?.postalCode ?: "",
            phone = response.details?.accountHolder?.phone ?: "",

            accountNumber = response.details?.bankAccount?.accountNumber ?: "",
            bankName = response.details?.bankAccount?.bankName ?: "",
            branchTransitNumber = response.details?.bankAccount?.branchTransitNumber ?: "",
            institutionNumber = response.details?.bankAccount?.institutionNumber ?: ""
        )
    }
}
