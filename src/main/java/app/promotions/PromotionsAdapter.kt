/*
 * Shows promotion rows in a RecyclerView and diffs each new list through AsyncListDiffer before
 * updating. Callers push data with submitPromotions, and the differ's currentList is the only
 * source for item count and binding. Each view holder gets the shared PromotionClickListener when
 * it is created. It wires a card tap to onPromotionClick and sets the action text to unlock,
 * action or nothing, depending on the row's state.
 */
package app.promotions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CardStatusActionItemBinding
import app.rewards.model.PromotionUiModel
import app.rewards.model.UnlockPromotionUiModel
import com.fenretia.wallet.gui.components.R

class PromotionsAdapter(
    private val onItemClickListener: PromotionClickListener
) : RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder>() {

    /**
     * Passing this lets the differ send insert, remove, move and change notifications to this
     * adapter after each diff.
     */
    private var differ = AsyncListDiffer(this, PromotionDiffCallback)

    interface PromotionClickListener {
        fun onUnlockClick(unlockPromotionUiModel: UnlockPromotionUiModel)

        fun onPromotionClick(item: PromotionUiModel)

        fun onActionClick()
    }

    class PromotionViewHolder(
        private val binding: CardStatusActionItemBinding,
        private val onItemClickListener: PromotionClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: PromotionUiModel) {
            with(binding.statusActionItemView) {
                setTitle(row.title)
                setSubtitle(row.description)
                loadIconUrl(row.imageUrl, R.drawable.ic_il_loyalty_earn_empty)
                setTagText(row.tagText)
                setTagStatus(row.tagStatus)

                setActionText(row.actionText)
                // setDisabled gets the inverse of isEnabled, so a row with isEnabled false is
                // disabled and also takes the unlock branch below.
                setDisabled(!row.isEnabled)

                // A disabled row's action opens unlock, and an enabled row with exceptions calls
                // onActionClick. Other rows get an action listener that does nothing.
                when {
                    !row.isEnabled -> {
                        setActionTextClickListener {
                            onItemClickListener.onUnlockClick(row.unlockPromotionUiModel)
                        }
                    }

                    row.hasExceptions -> {
                        setActionTextClickListener { onItemClickListener.onActionClick() }
                    }

                    else -> {
                        setActionTextClickListener { }
                    }
                }
            }
            with(binding.cardView) {
                setCardType(row.cardType)

                // The card tap fires onPromotionClick for every row, enabled or not, apart from
                // the action-text branch.
                setOnClickListener {
                    onItemClickListener.onPromotionClick(row)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return CardStatusActionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).run {
            PromotionViewHolder(this, onItemClickListener)
        }
    }

    /**
     * Reads from currentList, which the differ replaces only after a diff completes, so positions
     * match what the adapter last notified.
     */
    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) =
        holder.bind(differ.currentList[position])

    override fun getItemCount() = differ.currentList.size

    /**
     * A list submitted while an earlier diff is still running supersedes it, and the differ
     * applies only the latest.
     */
    fun submitPromotions(promotions: List<PromotionUiModel>) = differ.submitList(promotions)

    private object PromotionDiffCallback : DiffUtil.ItemCallback<PromotionUiModel>() {
        // Title is the identity key, so two promotions with the same title count as one item. A
        // renamed promotion shows as a remove plus an insert.
        override fun areItemsTheSame(oldItem: PromotionUiModel, newItem: PromotionUiModel) =
            oldItem.title == newItem.title

        // Uses the model's equals to decide whether a row that matches by title must be rebound.
        override fun areContentsTheSame(oldItem: PromotionUiModel, newItem: PromotionUiModel) =
            oldItem == newItem
    }
}
