/*
 * Copies a BankDetails record and a reference number into a BankDetailsHolder. accountHolder
 * becomes recipient and bankName becomes bank; the other fields keep their names.
 */
package app.p2p.transfer

import bank.details.BankDetailsHolder
import com.fenretia.wallet.moneytransfer.data.network.model.BankDetails

class BankTransferMapper {

    fun toTransferRequest(
        referenceNumber: String,
        bankDetails: BankDetails
    ): BankDetailsHolder {
        return BankDetailsHolder(
            referenceNumber = referenceNumber,
            recipient = bankDetails.accountHolder,
            accountNumber = bankDetails.accountNumber,
            bankCode = bankDetails.bankCode,
            iban = bankDetails.iban,
            swift = bankDetails.swift,
            bank = bankDetails.bankName,
            currency = bankDetails.currency
        )
    }
}
