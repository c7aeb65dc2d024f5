/*
 * Shows PaymentDetailsUiModel items in a RecyclerView as rows with a left and a right label.
 * ListAdapter finds list changes through ItemDiffCallback, onCreateViewHolder inflates a row
 * binding, and onBindViewHolder passes the item at that position to DetailsViewHolder.bind.
 */
package details.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payment.confirmation.PaymentDetailsUiModel
import ui.bindings.DetailsListItemBinding

class DetailsListAdapter :
    ListAdapter<PaymentDetailsUiModel, DetailsListAdapter.DetailsViewHolder>(ItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val binding = DetailsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<PaymentDetailsUiModel>() {
        override fun areItemsTheSame(oldItem: PaymentDetailsUiModel, newItem: PaymentDetailsUiModel): Boolean {
            // Rows are matched by left label alone, so an item whose right label changes is
            // updated in place rather than removed and re-added.
            return oldItem.leftLabel == newItem.leftLabel
        }

        override fun areContentsTheSame(oldItem: PaymentDetailsUiModel, newItem: PaymentDetailsUiModel): Boolean {
            // The model's equals decides whether a matched row must be rebound.
            return oldItem == newItem
        }
    }

    class DetailsViewHolder(private val binding: DetailsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentDetailsUiModel) {
            binding.detailsListItemView.apply {
                setLeftLabel(item.leftLabel)
                setRightLabel(item.rightLabel)
            }
        }
    }
}
