/*
 * Reports the consent check as enabled only when the transaction history preview has entries, and
 * reads its label from string resources.
 */
package app.transactions.shared2

import android.content.res.Resources
import app.transactions.shared.ConsentChecker
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import resources2.StringIds

internal class TransactionsSharedApiImpl(
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val resources: Resources
) : ConsentChecker {

    /**
     * The string is fetched on every read, so it follows the current resources' configuration.
     */
    override val label: String
        get() = resources.getString(StringIds.transactionsLabel)

    override suspend fun checkEnabled(): Boolean =
        transactionHistoryRepository.loadTransactionHistoryPreview().isNotEmpty()
}
