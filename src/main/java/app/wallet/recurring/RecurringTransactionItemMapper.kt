/*
 * Maps CryptoSolsaTiaTransaction records into TransactionUiModel rows, one per record and in the
 * same order. Amounts use the crypto currency's ticker and decimal places, dates go through the
 * injected date helper, and each status picks a badge.
 */
package app.wallet.recurring

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.listitem.TransactionListItemView.TransactionBadge
import com.fenretia.wallet.crypto.data.network.model.CryptoSolsaTiaTransaction
import com.fenretia.wallet.gui.components.R
import app.model4.TransactionStatus
import activityresult.CurrencyFormatter
import crypto.recurring.TransactionUiModel
import session.DateFormatter as DateTimeHelper
import session.DateTimePattern
import java.util.Calendar

class RecurringTransactionItemMapper(
    private val localizedDateTimeHelper: DateTimeHelper
) {
    fun toItems(
        cryptoSolsaTiaTransactions: List<CryptoSolsaTiaTransaction>,
        cryptoCurrency: Currency,
        buyAmount: String,
        baseWalletAccountCurrency: Currency
    ): List<TransactionUiModel> {
        // buyAmount is copied unchanged onto every row, and currency is a pair label such as
        // "EUR/BTC" when the base account currency is EUR and the crypto is BTC.
        return cryptoSolsaTiaTransactions.map { cryptoSolsaTiaTransaction ->
            TransactionUiModel(
                transactionAmount =
                    CurrencyFormatter.formatCurrency(
                        cryptoSolsaTiaTransaction.transactionAmount,
                        cryptoCurrency.tickerOrCurrencyId,
                        cryptoCurrency.decimalPlaces
                    ),
                transactionTime = formatDate(cryptoSolsaTiaTransaction.requestTime),
                icon = R.drawable.ic_transaction_crypto,
                badge = cryptoSolsaTiaTransaction.toBadge(),
                buyAmount = buyAmount,
                currency =
                    "${baseWalletAccountCurrency.tickerOrCurrencyId}/" +
                        cryptoCurrency.tickerOrCurrencyId
            )
        }
    }

    /**
     * Scheduled and in-progress statuses show as pending, failed or canceled ones show an error,
     * and processed, confirmed or unknown ones show no badge. The when has no else branch, so a
     * new status needs a branch here.
     */
    private fun CryptoSolsaTiaTransaction.toBadge(): TransactionBadge = when (status) {
        TransactionStatus.SCHEDULED, TransactionStatus.PENDING, TransactionStatus.PENDING_REVIEW, TransactionStatus.AUTHORIZED -> TransactionBadge.PENDING
        TransactionStatus.FAILED, TransactionStatus.CANCELED -> TransactionBadge.ERROR
        TransactionStatus.PROCESSED, TransactionStatus.CONFIRMED, TransactionStatus.UNKNOWN -> TransactionBadge.NONE
    }

    /**
     * A missing request time becomes an empty string, not a fallback text.
     */
    private fun formatDate(transactionDate: Calendar?): String =
        transactionDate?.let {
            localizedDateTimeHelper.formatDate(
                it,
                DateTimePattern.SHORT_DATE
            )
        }.orEmpty()
}
