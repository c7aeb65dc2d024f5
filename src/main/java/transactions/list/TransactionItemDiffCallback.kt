package transactions.list

import androidx.recyclerview.widget.DiffUtil
import ui.model3.TransactionUiModel

/**
 * Diff for the widget's plain transaction list: rows are the same item when their transaction ids
 * match, and unchanged when the whole model is equal.
 */
internal object TransactionItemDiffCallback : DiffUtil.ItemCallback<TransactionUiModel>() {

    override fun areItemsTheSame(oldItem: TransactionUiModel, newItem: TransactionUiModel): Boolean =
        oldItem.rowUiModel.transactionId == newItem.rowUiModel.transactionId

    override fun areContentsTheSame(oldItem: TransactionUiModel, newItem: TransactionUiModel): Boolean =
        oldItem == newItem
}
