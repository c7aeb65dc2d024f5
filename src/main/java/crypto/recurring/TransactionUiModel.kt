package crypto.recurring

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.listitem.TransactionListItemView.TransactionBadge

/**
 * One buy of a reserve (recurring order), as its details screen lists it: the coin bought, the day, the reserve's
 * amount and the pair (e.g. "EUR/BTC").
 */
data class TransactionUiModel(
    val transactionAmount: String,
    val transactionTime: String,
    @DrawableRes val icon: Int,
    val badge: TransactionBadge,
    val buyAmount: String,
    val currency: String
)
