/*
 * Chooses the string resource for a transaction's amount label from its account type and transfer
 * direction.
 */
package app.transactions.details

import androidx.annotation.StringRes
import app.model6.CurrencyType
import app.model6.TransferDirection
import com.fenretia.wallet.transactions.data.network.model.Transaction
import resources2.StringIds

class TransactionLabelMapper {

    @StringRes
    fun transactionLabel(transaction: Transaction): Int {
        // UNKNOWN account types fall back to the fiat labels. The when has no else branch, so
        // adding a CurrencyType value breaks compilation until it is handled here.
        return when (transaction.accountType) {
            CurrencyType.FIAT, CurrencyType.UNKNOWN -> fiatDirectionLabel(transaction.direction)
            CurrencyType.CRYPTO -> cryptoDirectionLabel(transaction.direction)
        }
    }

    @StringRes
    private fun fiatDirectionLabel(direction: TransferDirection): Int =
        when (direction) {
            TransferDirection.IN -> StringIds.fiatAmountInLabel
            // Only IN gets a distinct incoming label, while OUT, THROUGH and UNKNOWN share the
            // generic one; the crypto mapping below uses the same split.
            TransferDirection.OUT, TransferDirection.THROUGH, TransferDirection.UNKNOWN -> StringIds.fiatAmountLabel
        }

    @StringRes
    private fun cryptoDirectionLabel(direction: TransferDirection): Int =
        when (direction) {
            TransferDirection.IN -> StringIds.cryptoAmountInLabel
            TransferDirection.OUT, TransferDirection.THROUGH, TransferDirection.UNKNOWN -> StringIds.cryptoAmountLabel
        }
}
