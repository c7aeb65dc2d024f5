/*
 * Shows statistic cards in a RecyclerView, each with a header title and one row per content entry.
 * Lists go through submitList to an AsyncListDiffer, which diffs them in the background using
 * DetailsDiffCallback and then dispatches the changes to this adapter. The item count and binding
 * both read the differ's current list, so they stay in step with what was dispatched.
 */
package statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardHeaderBinding
import app.lorrilio.ContentUiModel
import app.lorrilio.StatisticUiModel
import app.ui.util.DimensionUtils
import com.fenretia.wallet.components.listitem.DetailsListItemView

class DetailsAdapter : RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder>() {

    private var differ = AsyncListDiffer(this, DetailsDiffCallback)

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val binding = CardHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailsViewHolder(binding)
    }

    fun submitList(data: List<StatisticUiModel>) = differ.submitList(data)

    override fun getItemCount(): Int = differ.currentList.size

    class DetailsViewHolder(private val binding: CardHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StatisticUiModel) {
            binding.header.setTitle(item.title)
            // Rows are rebuilt from scratch on every bind, so a recycled holder must first drop
            // the previous item's rows, or they would pile up.
            binding.content.removeAllViews()
            item.contentUiModels.forEach {
                binding.content.apply {
                    val view = createItemView(it, context);
                    binding.content.addView(view)
                }
            }
        }

        private fun createItemView(item: ContentUiModel, context: Context): DetailsListItemView =
            DetailsListItemView(context).apply {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                // Puts 8 dp of space above each row, converted to pixels for the current screen
                // density.
                layoutParams.topMargin = DimensionUtils.dpToPx(8)
                this.layoutParams = layoutParams
                setLeftLabel(item.name)
                setRightLabel(item.content)
            }
    }

    private object DetailsDiffCallback : DiffUtil.ItemCallback<StatisticUiModel>() {
        /**
         * Items count as the same only when the title and the whole content list both match, so
         * any row change is treated as a different item rather than as a content update.
         */
        override fun areItemsTheSame(
            oldItem: StatisticUiModel,
            newItem: StatisticUiModel
        ): Boolean =
            oldItem.title == newItem.title
                    && oldItem.contentUiModels == newItem.contentUiModels

        override fun areContentsTheSame(
            oldItem: StatisticUiModel,
            newItem: StatisticUiModel
        ): Boolean =
            oldItem == newItem
    }
}
