/*
 * Shows a list of game section headers and game cards in a RecyclerView. The list is handed to an
 * AsyncListDiffer, which diffs it against the shown list off the main thread and then notifies the
 * adapter. Each position is mapped to a view type, and a matching holder is inflated and bound.
 * Card taps go to the callback given in the constructor.
 */
package com.fenretia.wallet.elsato.ui.dashboard.games.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardListItemBinding
import app.binding3.SectionHeaderBinding
import app.game.GameListItem as GameAdapterItem
import app.game.GameUiModel

class GamesAdapter(
    private val onGameClicked: (GameUiModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADER_ITEM_TYPE = 0
        private const val CONTENT_ITEM_TYPE = 1
    }

    /**
     * Holds the shown list. `currentList` changes only after a submitted list has been diffed, so
     * every position lookup below reads the list that RecyclerView was last told about.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback)

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is GameAdapterItem.GameHeader -> HEADER_ITEM_TYPE
            is GameAdapterItem.GameContent -> CONTENT_ITEM_TYPE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created for this position's view type, so each cast matches the item it
        // is given.
        when (holder) {
            is HeaderViewHolder -> holder.bind(differ.currentList[position] as GameAdapterItem.GameHeader)
            is ContentViewHolder -> holder.bind(differ.currentList[position] as GameAdapterItem.GameContent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER_ITEM_TYPE -> {
                // The layout is inflated with attachToParent false because RecyclerView attaches
                // the holder's view itself.
                val binding = SectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            CONTENT_ITEM_TYPE -> {
                val binding = CardListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ContentViewHolder(binding, onGameClicked)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the last one submitted. Changes
     * made inside that list object are therefore not shown unless a new list is passed.
     */
    fun submitList(data: List<GameAdapterItem>) {
        differ.submitList(data)
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<GameAdapterItem>() {
        /**
         * Rows are matched by title alone. Two items with equal titles, including two null titles,
         * count as the same row, so a change between them is shown as an update rather than a
         * remove and insert.
         */
        override fun areItemsTheSame(oldItem: GameAdapterItem, newItem: GameAdapterItem): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: GameAdapterItem, newItem: GameAdapterItem): Boolean =
            oldItem == newItem
    }

    class HeaderViewHolder(
        private val binding: SectionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GameAdapterItem.GameHeader) {
            binding.sectionHeader.apply {
                // When the title is null nothing is changed, so the view keeps whatever visibility
                // and title it had from its layout or from an earlier binding.
                item.title?.let {
                    visibility = View.VISIBLE
                    setTitle(it)
                }
            }
        }
    }

    class ContentViewHolder(
        private val binding: CardListItemBinding,
        private val onGameClicked: (GameUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GameAdapterItem.GameContent) {
            binding.cardView.setIsTappable(item.gameUiModel.isTappable)
            binding.listItem.apply {
                setTitle(item.gameUiModel.title)
                setSubtitle(item.gameUiModel.subtitle)
                loadImage(item.gameUiModel.imageUrl, 0)
            }
            // The listener is set again on every bind so that a recycled holder reports the item
            // it currently shows.
            binding.root.setOnClickListener {
                onGameClicked.invoke(item.gameUiModel)
            }
        }
    }
}
