/*
 * Immutable display data for one transaction list row, with all text already formatted as strings.
 * iconId must be a drawable resource id.
 */
package transactions

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.listitem.TransactionListItemView

data class TransactionRowUiModel(
    val transactionId: String,
    @DrawableRes val iconId: Int,
    val badgeType: TransactionListItemView.TransactionBadge,
    val hasAlpha: Boolean,
    val title: String,
    val description: String,
    val amount: String,
    val hasPositiveAmount: Boolean,
    val date: String
)
