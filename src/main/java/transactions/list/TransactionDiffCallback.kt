/*
 * Tells DiffUtil how to match and compare rows of the mixed transaction and header list. A
 * transaction is identified by its transaction id and a header by its title; contents are compared
 * with each model's equals.
 */
package transactions.list

import androidx.recyclerview.widget.DiffUtil
import ui.model3.HeaderUiModel
import ui.model3.ListItemUiModel
import ui.model3.TransactionUiModel

internal object TransactionDiffCallback : DiffUtil.ItemCallback<ListItemUiModel>() {

    /**
     * && binds tighter than ||, so this is two grouped cases; a transaction never matches a
     * header, so a row that changes kind is handled as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: ListItemUiModel, newItem: ListItemUiModel): Boolean =
        oldItem is TransactionUiModel &&
            newItem is TransactionUiModel &&
            oldItem.rowUiModel.transactionId == newItem.rowUiModel.transactionId ||
            oldItem is HeaderUiModel &&
            newItem is HeaderUiModel &&
            oldItem.title == newItem.title

    /**
     * DiffUtil asks this only for pairs already judged the same item; false makes it rebind that
     * row in place instead of moving it.
     */
    override fun areContentsTheSame(oldItem: ListItemUiModel, newItem: ListItemUiModel): Boolean =
        oldItem is TransactionUiModel &&
            newItem is TransactionUiModel &&
            areTransactionContentsEqual(oldItem, newItem) ||
            oldItem is HeaderUiModel &&
            newItem is HeaderUiModel &&
            areHeaderContentsEqual(oldItem, newItem)

    private fun areTransactionContentsEqual(
        oldItem: TransactionUiModel,
        newItem: TransactionUiModel
    ): Boolean = oldItem == newItem

    private fun areHeaderContentsEqual(
        oldItem: HeaderUiModel,
        newItem: HeaderUiModel
    ): Boolean = oldItem == newItem
}
