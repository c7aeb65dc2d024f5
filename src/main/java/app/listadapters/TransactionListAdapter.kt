/*
 * Displays transaction models in a RecyclerView by copying amount, date, icon, badge and name onto
 * a transaction item view. Submitted lists are diffed by full equality, and the rows have no click
 * handling.
 */
package app.listadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TransactionListItemBinding
import crypto.recurring.TransactionUiModel

class TransactionListAdapter : ListAdapter<TransactionUiModel, TransactionListAdapter.TransactionViewHolder>(TransactionDiffCallback) {

    class TransactionViewHolder(private val binding: TransactionListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(transaction: TransactionUiModel) {
            binding.item.apply {
                amount = transaction.amount
                date = transaction.date
                imageResource = transaction.iconResId
                badge = transaction.badge
                transactionName = transaction.transactionName
            }
        }
    }

    private object TransactionDiffCallback : DiffUtil.ItemCallback<TransactionUiModel>() {

        /**
         * Identity here is full equality, so any changed field makes DiffUtil see a removal plus
         * an insertion rather than an in-place update. areContentsTheSame is therefore true
         * whenever it is reached.
         */
        override fun areItemsTheSame(oldItem: TransactionUiModel, newItem: TransactionUiModel) = oldItem == newItem

        override fun areContentsTheSame(oldItem: TransactionUiModel, newItem: TransactionUiModel) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(TransactionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * No payloads are used, so every bind rewrites all five fields of the row.
     */
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
