/*
 * Shows merchant analytics items in a RecyclerView, with each row giving a name, an amount and a
 * transaction count. The initial list goes to an AsyncListDiffer built through a replaceable
 * factory, and the adapter reads its size and rows from the differ's current list. The diff
 * callback matches rows by name and redraws a row when its models are not equal.
 */
package ui.listitem

import analytics.ui.AnalyticsMerchantUiModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding2.GenericListItemBinding

class ItemListAdapter(
    items: List<AnalyticsMerchantUiModel>,
    listDifferFactory: DifferFactory = DifferFactory
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    private val differ: AsyncListDiffer<AnalyticsMerchantUiModel> =
        listDifferFactory.createDiffer(this)

    init {
        // When the differ is still empty, this list is shown without a background diff, and any
        // later list is diffed against it.
        differ.submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GenericListItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    class ItemViewHolder(private val binding: GenericListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AnalyticsMerchantUiModel) {
            with(binding.item) {
                setTitle(item.name)
                setSecondTitle(item.amount)
                setSubtitle(item.transactionCount.toString())
            }
        }
    }

    object DifferFactory {

        fun createDiffer(
            adapter: RecyclerView.Adapter<ItemViewHolder>
        ): AsyncListDiffer<AnalyticsMerchantUiModel> {
            return AsyncListDiffer(adapter, ItemDiffCallback)
        }
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<AnalyticsMerchantUiModel>() {

        override fun areItemsTheSame(
            oldItem: AnalyticsMerchantUiModel,
            newItem: AnalyticsMerchantUiModel
        ): Boolean {
            // Identity rests on the name alone, so a changed amount or count under the same name
            // is passed to areContentsTheSame as an update of that row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: AnalyticsMerchantUiModel,
            newItem: AnalyticsMerchantUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
