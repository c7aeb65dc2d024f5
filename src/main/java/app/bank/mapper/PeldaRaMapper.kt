package app.bank.mapper

import app.banking.models.PeldaRa
import com.fenretia.wallet.plaid.data.network.model.PeldaRaResponse

/**
 * Absent details, account holder or bank account yield empty strings, never null, so callers need
 * no null checks on these fields.
 */
class PeldaRaMapper {

    fun toBankAccountDetails(
        response: PeldaRaResponse
    ): PeldaRa {

        return PeldaRa(
            id = response.bankAccountId.toString(),
            status = response.status,

            accountHolderName = response.details?.accountHolder?.names ?: "",
            accountHolderAddress = response.details?.accountHolder?.address ?: "",
            accountHolderCity = response.details?.accountHolder?.city ?: "",
            accountHolderProvince = response.details?.accountHolder?.province ?: "",
            accountHolderPostalCode = response.details?.accountHolder?.postalCode ?: "",
            accountHolderPhone = response.details?.accountHolder?.phone ?: "",

            bankAccountNo = response.details?.bankAccount?.accountNumber ?: "",
            bankAccountBankName = response.details?.bankAccount?.bankName ?: "",
            bankAccountBranchTransitNo = response.details?.bankAccount?.branchTransitNumber ?: "",
            bankAccountInstitutionNo = response.details?.bankAccount?.institutionNumber ?: ""
        )
    }
}
