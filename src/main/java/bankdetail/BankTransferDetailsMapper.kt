/*
 * Converts backend bank transfer details into BankDetailUiModel entries, one per input item and in
 * the same order. Each entry copies the account fields and formats the provider amount with its
 * currency and the given decimal places. Disclaimers are mapped through DisclaimerMapper. When the
 * payment reference is empty, the session's last sync time is used in its place.
 */
package bankdetail

import activityresult.CurrencyFormatter
import bankdetails.BankDetailUiModel
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import deposit6.BankTransferDetail
import java.math.BigDecimal
import session.SessionStorage

internal class BankTransferDetailsMapper(
        private val sessionStorage: SessionStorage,
        private val disclaimerMapper: DisclaimerMapper
) {

    /**
     * An empty amount is passed through unchanged. Any other text is parsed with BigDecimal, which
     * throws NumberFormatException for non-numeric input such as "12,50", and that exception ends
     * the whole mapping call.
     */
    private fun formatAmount(amount: String, currency: String, decimalPlaces: Int): String {
        return if (amount.isNotEmpty()) {
            CurrencyFormatter.formatCurrencyWithCode(BigDecimal(amount), currency, decimalPlaces)
        } else {
            amount
        }
    }

    fun mapBankTransferDetails(
            bankTransferDetails: List<BankTransferDetail>,
            decimalPlaces: Int
    ): List<BankDetailUiModel> {
        return bankTransferDetails.map { bankTransferDetail ->

            val payReference = bankTransferDetail.payReference.ifEmpty {
                // Runs only when payReference is empty; the reference then becomes the string form
                // of whatever getLastSyncTime returns.
                sessionStorage.getLastSyncTime().toString()
            }

            BankDetailUiModel(
                    referenceNumber = payReference,
                    recipient = bankTransferDetail.accountHolder,
                    bankCode = bankTransferDetail.bankCode,
                    accountNumber = bankTransferDetail.accountNumber,
                    iban = bankTransferDetail.iban,
                    swift = bankTransferDetail.swift,
                    bank = bankTransferDetail.bankName,
                    currency = bankTransferDetail.currency,
                    country = bankTransferDetail.country,
                    city = bankTransferDetail.city,
                    amount = formatAmount(bankTransferDetail.providerAmount, bankTransferDetail.currency, decimalPlaces),
                    disclaimers = bankTransferDetail.disclaimers.map { disclaimer ->
                        disclaimerMapper.mapDisclaimerWithStyle(disclaimer)
                    }
            )
        }
    }
}
