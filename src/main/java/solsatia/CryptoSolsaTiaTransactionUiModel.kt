/*
 * Holds display data for one transaction list item: text fields already formatted as strings, plus
 * a drawable resource icon and a badge.
 */
package solsatia

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.listitem.TransactionListItemView

data class CryptoSolsaTiaTransactionUiModel(
    val amount: String,
    val date: String,
    @DrawableRes
    val iconResId: Int,
    val badge: TransactionListItemView.TransactionBadge,
    val buyAmount: String,
    val transactionName: String
)
