/*
 * Shows incentive rewards in a RecyclerView, one auto-height list item per reward. Callers hand a
 * list to submitRewards, and AsyncListDiffer compares it with the current list off the main thread
 * before notifying the adapter. Item count and binding both read differ.currentList, so they
 * always match the list the diff last dispatched, not the one most recently submitted.
 */
package app.incentives.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorResources
import app.rewards.model.IncentiveRewardUiModel
import com.fenretia.wallet.gui.components.databinding.ItemListItemAutoHeightBinding

class IncentiveRewardAdapter :
    RecyclerView.Adapter<IncentiveRewardAdapter.IncentiveViewHolder>() {

    /**
     * Diffing goes through RewardDiffCallback, so row identity and change detection follow its two
     * rules below.
     */
    private val differ = AsyncListDiffer(this, RewardDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentiveViewHolder {
        val binding = ItemListItemAutoHeightBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IncentiveViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IncentiveViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the one it already holds, so
     * pass a new list to get an update.
     */
    fun submitRewards(incentiveRewards: List<IncentiveRewardUiModel>) {
        differ.submitList(incentiveRewards)
    }

    class IncentiveViewHolder(private val binding: ItemListItemAutoHeightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uiModel: IncentiveRewardUiModel) {
            binding.ltvItem.setImageResource(uiModel.imageResId)
            // The icon tint is the same shared list colour for every row, whatever the reward
            // type.
            binding.ltvItem.setIconColor(ColorResources.listItemIconColor)

            binding.ltvItem.setTitle(uiModel.title)
            binding.ltvItem.setSubtitle(uiModel.subtitle)

            binding.ltvItem.setTitleSuffix(uiModel.points)
            binding.ltvItem.setSubtitleSuffix(uiModel.pointsSubtitle)
            binding.ltvItem.setType(uiModel.type)
        }
    }

    private object RewardDiffCallback : DiffUtil.ItemCallback<IncentiveRewardUiModel>() {
        override fun areItemsTheSame(
            oldItem: IncentiveRewardUiModel,
            newItem: IncentiveRewardUiModel
        ): Boolean {
            // Identity is the title alone, so a reward whose title changes is seen as a removal
            // plus an insertion rather than an update.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: IncentiveRewardUiModel,
            newItem: IncentiveRewardUiModel
        ): Boolean {
            // Uses the model's equality; same-title rows that differ here are rebound in place.
            return oldItem == newItem
        }
    }
}
