/*
 * Shows a list of integer drawable resource IDs as card images in a RecyclerView. submitCards
 * passes each new list to an AsyncListDiffer, which diffs it against the previous list and
 * notifies this adapter. Item count and binding both read the differ's current list, so they stay
 * in step.
 */
package app.cards2

import cardbinding.CardItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class CardAdapter: RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    private var differ: AsyncListDiffer<Int> = AsyncListDiffer(this, CardDiffCallback)

    private object CardDiffCallback: DiffUtil.ItemCallback<Int>() {
        // IDs serve as both identity and content, so a changed ID shows up as a removal plus an
        // insertion, never as an update.
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }

    class CardViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindCard(cardRes: Int) {
            // Binding the card image resource ID to the ImageView in your layout
            binding.cardImage.setImageResource(cardRes)
            binding.cardImage.tag = cardRes
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val cardRes = differ.currentList[position]
        holder.bindCard(cardRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardItemBinding.inflate(inflater, parent, false)
        return CardViewHolder(binding)
    }

    override fun getItemCount() = differ.currentList.size

    fun submitCards(cards: List<Int>) {
        differ.submitList(cards)
    }
}
