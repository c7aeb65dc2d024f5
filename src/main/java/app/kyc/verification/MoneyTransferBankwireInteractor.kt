/*
 * Fetches bank-wire bank details for a money transfer, keyed by the transfer's sender currency.
 */
package app.kyc.verification

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.BankDetails
import moneytransfer.repository.BankDetailsRepository

class MoneyTransferBankwireInteractor(
    private val moneyTransferBankwireRepository: BankDetailsRepository
) {
    /**
     * Returns the repository's result unchanged, null included, without mapping.
     */
    suspend fun getBankDetails(moneyTransferData: MoneyTransferData): BankDetails? =
        moneyTransferBankwireRepository.getBankDetails(moneyTransferData.requireParamValue("senderCurrency"))
}
