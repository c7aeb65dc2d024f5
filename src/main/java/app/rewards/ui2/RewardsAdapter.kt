/*
 * Lists reward cards in a RecyclerView. submitRewards passes each new list to an AsyncListDiffer,
 * which diffs it against the shown list and notifies this adapter of the changes. Item count and
 * binding both read the differ's currentList. Each view holder fills a loyalty redeem view from
 * one reward and reports taps to the listener given to the adapter.
 */
package app.rewards.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CardLoyaltyRedeemItemBinding
import app.rewards.model.RewardUiModel

class RewardsAdapter(private val onItemClickListener: OnRewardClickListener) :
    RecyclerView.Adapter<RewardsAdapter.RewardViewHolder>() {
    private var differ = AsyncListDiffer(this, RewardDiffCallback)
    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bindRow(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RewardViewHolder(
                binding = CardLoyaltyRedeemItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClickListener = onItemClickListener
            )

    fun submitRewards(rewards: List<RewardUiModel>) {
        // The diff runs off the main thread, so currentList changes only once it finishes. Passing
        // the same list instance again is ignored.
        differ.submitList(rewards)
    }

    override fun getItemCount() = differ.currentList.size

    private object RewardDiffCallback : DiffUtil.ItemCallback<RewardUiModel>() {
        override fun areItemsTheSame(oldItem: RewardUiModel, newItem: RewardUiModel): Boolean {
            // Rewards are matched by title, so two rewards with equal titles count as one item
            // whose contents changed.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: RewardUiModel, newItem: RewardUiModel): Boolean {
            return oldItem == newItem
        }
    }

    class RewardViewHolder(
        private val binding: CardLoyaltyRedeemItemBinding,
        private val onItemClickListener: OnRewardClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindRow(row: RewardUiModel) {
            binding.loyaltyRedeemItemView.apply {
                setImageFromUrl(row.imageUrl)
                setTitle(row.title)
                setFirstSubtitle(row.reward)
                setSecondSubtitle(row.price)
                setStartProgressBarText(row.progressBar.startText)
                setEndProgressBarText(row.progressBar.endText)
                setProgress(row.progressBar.progress)
                setTags(row.tags)

                // This is set on every bind, so a recycled holder reports the row it now shows.
                // The listener sits on the root view, not on the item view.
                binding.root.setOnClickListener {
                    onItemClickListener.onItemClick(row)
                }
            }
        }
    }

    interface OnRewardClickListener {
        fun onItemClick(item: RewardUiModel)
    }
}
