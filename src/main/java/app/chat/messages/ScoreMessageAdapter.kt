/*
 * Lists the choices of a score message as buttons in a RecyclerView, using a ListAdapter so that
 * submitted lists are diffed. Each ScoreItem subtype has its own layout: Detractor uses a primary
 * button, Passive a secondary one and Promoter a tertiary one. getItemViewType picks a LayoutIds
 * value from the item's subtype, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item at that position back to its subtype for the holder. Every
 * holder sends a click to the single onItemClicked callback with its item.
 */
package app.chat.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.res.LayoutIds
import app.databinding3.PrimaryButtonBinding
import app.databinding3.SecondaryButtonBinding
import app.databinding3.TertiaryButtonBinding
import com.fenretia.chatbot.presentation.view.chat.model.Message

class ScoreMessageAdapter(
    private val onItemClicked: (Message.Ingoing.Score.ScoreItem) -> Unit
) : ListAdapter<Message.Ingoing.Score.ScoreItem, RecyclerView.ViewHolder>(ScoreItemCallback) {

    private object ScoreItemCallback : DiffUtil.ItemCallback<Message.Ingoing.Score.ScoreItem>() {
        override fun areItemsTheSame(
            oldItem: Message.Ingoing.Score.ScoreItem,
            newItem: Message.Ingoing.Score.ScoreItem
        ): Boolean {
            // Identity is the label alone, so two items with the same label count as one item that
            // moved or changed.
            return oldItem.label == newItem.label
        }

        override fun areContentsTheSame(
            oldItem: Message.Ingoing.Score.ScoreItem,
            newItem: Message.Ingoing.Score.ScoreItem
        ): Boolean {
            // When equals reports a difference, that position is rebound through onBindViewHolder
            // without creating a new holder.
            return oldItem == newItem
        }
    }

    inner class DetractorViewHolder(private val binding: PrimaryButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binding repeats on recycled holders, so the text, the enabled state, the alpha and the
         * click listener are all set every time.
         */
        fun bind(scoreItem: Message.Ingoing.Score.ScoreItem.Detractor) {
            with(binding.button) {
                text = scoreItem.label
                isEnabled = scoreItem.isEnabled
                // Disabled buttons are drawn at a quarter opacity. Enabled ones return to full
                // opacity, which restores a recycled button that was dimmed earlier.
                alpha = if (scoreItem.isEnabled) 1.0f else 0.25f

                setOnClickListener {
                    onDetractorClick(it, scoreItem)
                }
            }
        }

        private fun onDetractorClick(
            it: View,
            scoreItem: Message.Ingoing.Score.ScoreItem.Detractor
        ) {
            onItemClicked(scoreItem)
        }
    }

    inner class PassiveViewHolder(private val binding: SecondaryButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same steps as DetractorViewHolder, with the SecondaryButtonBinding layout.
         */
        fun bind(scoreItem: Message.Ingoing.Score.ScoreItem.Passive) {
            with(binding.button) {
                text = scoreItem.label
                isEnabled = scoreItem.isEnabled
                alpha = if (scoreItem.isEnabled) 1.0f else 0.25f

                setOnClickListener {
                    onPassiveClick(it, scoreItem)
                }
            }
        }

        private fun onPassiveClick(
            it: View,
            scoreItem: Message.Ingoing.Score.ScoreItem.Passive
        ) {
            onItemClicked(scoreItem)
        }
    }

    inner class PromoterViewHolder(private val binding: TertiaryButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same steps as DetractorViewHolder, with the TertiaryButtonBinding layout.
         */
        fun bind(scoreItem: Message.Ingoing.Score.ScoreItem.Promoter) {
            with(binding.button) {
                text = scoreItem.label
                isEnabled = scoreItem.isEnabled
                alpha = if (scoreItem.isEnabled) 1.0f else 0.25f

                setOnClickListener {
                    onPromoterClick(it, scoreItem)
                }
            }
        }

        private fun onPromoterClick(
            it: View,
            scoreItem: Message.Ingoing.Score.ScoreItem.Promoter
        ) {
            onItemClicked(scoreItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, and any other value fails with an
        // IllegalStateException raised by error.
        return when (viewType) {
            LayoutIds.detractor -> {
                // attachToParent is false because RecyclerView adds the view to the parent itself.
                val binding =
                    PrimaryButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DetractorViewHolder(binding)
            }
            LayoutIds.passive -> {
                val binding =
                    SecondaryButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PassiveViewHolder(binding)
            }
            LayoutIds.promoter -> {
                val binding =
                    TertiaryButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromoterViewHolder(binding)
            }
            else -> error("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows the view type that getItemViewType chose for this position, so
        // each branch casts to the subtype that produced that view type.
        when (holder) {
            is DetractorViewHolder -> {
                val scoreItem = currentList[position] as Message.Ingoing.Score.ScoreItem.Detractor
                holder.bind(scoreItem)
            }
            is PassiveViewHolder -> {
                val scoreItem = currentList[position] as Message.Ingoing.Score.ScoreItem.Passive
                holder.bind(scoreItem)
            }
            is PromoterViewHolder -> {
                val scoreItem = currentList[position] as Message.Ingoing.Score.ScoreItem.Promoter
                holder.bind(scoreItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        // Example: a Passive item returns LayoutIds.passive and is shown by PassiveViewHolder. A
        // subtype outside these three falls back to the detractor layout.
        return when {
            item is Message.Ingoing.Score.ScoreItem.Detractor -> LayoutIds.detractor
            item is Message.Ingoing.Score.ScoreItem.Passive -> LayoutIds.passive
            item is Message.Ingoing.Score.ScoreItem.Promoter -> LayoutIds.promoter
            else -> LayoutIds.detractor
        }
    }
}
