/*
 * Turns a list of bank transfer detail responses into BankTransferDetail objects, one per entry
 * and in the same order. Every missing text field becomes an empty string. The nested disclaimer
 * list is handed to DisclaimerResponseMapper.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.BankTransferDetailResponse
import deposit6.BankTransferDetail

class BankTransferDetailMapper(
    private val disclaimerResponseMapper: DisclaimerResponseMapper
) {

    fun toBankTransferDetails(response: List<BankTransferDetailResponse>) = response.map {
        // An empty response list gives an empty list. For disclaimers, the injected mapper returns
        // an empty list when the value is null and drops null entries.
        BankTransferDetail(
            accountHolder = it.accountHolder ?: "",
            accountNumber = it.accountNumber ?: "",
            bankName = it.bankName ?: "",
            city = it.city ?: "",
            country = it.country ?: "",
            currency = it.currency ?: "",
            iban = it.iban ?: "",
            payReference = it.payReference ?: "",
            providerAmount = it.providerAmount ?: "",
            street = it.street ?: "",
            swift = it.swift ?: "",
            bankCode = it.bankCode ?: "",
            disclaimers = disclaimerResponseMapper.toDisclaimers(it.disclaimers)
        )
    }

}
