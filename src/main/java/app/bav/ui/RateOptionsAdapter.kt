/*
 * Shows BavOptionUiModel items as cards in a RecyclerView, with AsyncListDiffer computing list
 * changes in the background and dispatching them to this adapter. submitData hands a new list to
 * the differ. Item count and binding read differ.currentList, so they see the new list only once
 * the diff has been applied. Clicks on a card go to the onOptionSelected callback.
 */
package app.bav.ui

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.model.BavOptionUiModel
import app.viewbinding3.CardWithDisclaimerBinding

class RateOptionsAdapter(
    private val onOptionSelected: (BavOptionUiModel) -> Unit,
) : RecyclerView.Adapter<OptionViewHolder>() {

    private object OptionDiffCallback : DiffUtil.ItemCallback<BavOptionUiModel>() {
        override fun areItemsTheSame(
            oldItem: BavOptionUiModel,
            newItem: BavOptionUiModel,
        ): Boolean {
            // Identity is full equality, so a model with any changed field counts as one removal
            // plus one insertion rather than an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BavOptionUiModel,
            newItem: BavOptionUiModel,
        ): Boolean {
            return oldItem.title == newItem.title &&
                    oldItem.description == newItem.description
        }
    }
    private val differ: AsyncListDiffer<BavOptionUiModel> = AsyncListDiffer(this, OptionDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(
            CardWithDisclaimerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(differ.currentList[position], onOptionSelected)
    }

    fun submitData(data: List<BavOptionUiModel>) {
        differ.submitList(data)
    }

    override fun getItemCount(): Int = differ.currentList.size
}
