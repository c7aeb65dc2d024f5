/*
 * Shows a paged list of round headers and match cards, choosing the row layout from whether each
 * item is a MatchListItem.Header or a MatchListItem.Content. Tapping a header passes the currently
 * loaded items and the round title to onRoundClick, and tapping a card passes its item to
 * onMatchClick. The adapter only draws each item's isExpanded flag: it turns the header chevron
 * and shows or hides the match card. LeagueMatchDiffCallback matches headers by roundId and cards
 * by eventId, and it sends the new item as a payload, so changed rows go through the payload
 * overload of onBindViewHolder.
 */
package com.fenretia.wallet.elsato.ui.league.matches.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardContainerBinding
import app.binding3.ListItemBinding2 as ListItemBinding
import app.matchdetails.MatchDetailsListItemView
import elsato.matches.MatchListItem

internal class CydeToAdapter(
    private val onRoundClick: (allItems: List<MatchListItem>, roundTitle: String) -> Unit,
    private val onMatchClick: (MatchListItem.Content) -> Unit
) : PagingDataAdapter<MatchListItem, RecyclerView.ViewHolder>(LeagueMatchDiffCallback) {

    /**
     * The else branch also catches a null item, which Paging returns for a placeholder that has
     * not loaded yet, so placeholders make this throw.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MatchListItem.Header -> TYPE_HEADER
        is MatchListItem.Content -> TYPE_CONTENT
        else -> throw IllegalArgumentException("Unknown view type at position: $position")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType having given each position the holder type that
        // matches its item subtype.
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position) as MatchListItem.Header)
            is ContentViewHolder -> holder.bind(getItem(position) as MatchListItem.Content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> {
                // The view is not attached here, because RecyclerView adds it to the parent
                // itself.
                val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding, onRoundClick)
            }
            TYPE_CONTENT -> {
                val binding = CardContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ContentViewHolder(binding, onMatchClick)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    /**
     * It is an inner class so the click listener can call the adapter's snapshot().
     */
    inner class HeaderViewHolder(
        private val binding: ListItemBinding,
        private val onRoundClick: (allItems: List<MatchListItem>, roundTitle: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MatchListItem.Header) {
            with(binding) {
                listItemView.setTitle(item.title)
                // Update chevron rotation based on item.isExpanded
                animateChevron(iconView, if (item.isExpanded) 180f else 0f)
                containerView.setOnClickListener {
                    // The snapshot is taken when the header is tapped, so the callback gets the
                    // items loaded at that moment rather than at bind time.
                    onRoundClick.invoke(snapshot().items, item.title)
                }
            }
        }

        private fun animateChevron(view: android.widget.ImageView, rotationValue: Float) {
            view.animate()
                .setDuration(ANIMATION_DURATION)
                .rotation(rotationValue)
                .start()
        }
    }

    class ContentViewHolder(
        private val binding: CardContainerBinding,
        private val onMatchClick: (MatchListItem.Content) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MatchListItem.Content) {
            with(binding) {
                // A new MatchDetailsListItemView is built on every bind and given to the card,
                // replacing its earlier content.
                val matchDetails = MatchDetailsListItemView(cardView.context).apply {
                    id = item.viewId
                    setMatchDetailsListItemUiModel(item.matchDetailsUiModel)
                }
                cardView.apply {
                    setCardContent(matchDetails)
                    setContainerVisibility(false)
                    // Collapsed matches are GONE, so they take up no space under their header.
                    visibility = if (item.isExpanded.not()) View.GONE else View.VISIBLE
                }
                cardView.setOnClickListener { onMatchClick.invoke(item) }
            }
        }
    }

    /**
     * A non-empty payload still rebinds from getItem(position) and ignores the payload object. An
     * empty payload falls through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is HeaderViewHolder -> holder.bind(getItem(position) as MatchListItem.Header)
                is ContentViewHolder -> holder.bind(getItem(position) as MatchListItem.Content)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
        /**
         * Chevron rotation time in milliseconds.
         */
        private const val ANIMATION_DURATION = 300L
    }

    // ----------------------------------------------------------------
    // DIFF CALLBACK
    // ----------------------------------------------------------------
    private object LeagueMatchDiffCallback : DiffUtil.ItemCallback<MatchListItem>() {
        override fun areItemsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean =
            when {
                // A header and a card are never treated as the same item, so a type change shows
                // up as a remove plus an insert.
                oldItem is MatchListItem.Header && newItem is MatchListItem.Header -> oldItem.roundId == newItem.roundId
                // Compare unique id for Content items
                oldItem is MatchListItem.Content && newItem is MatchListItem.Content -> oldItem.matchDetailsUiModel.eventId == newItem.matchDetailsUiModel.eventId
                else -> false
            }

        /**
         * This relies on MatchListItem's equals, so a toggled isExpanded counts as a content
         * change.
         */
        override fun areContentsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean = oldItem == newItem
        /**
         * The payload is never null, so every changed item reaches the payload bind path instead
         * of a plain rebind.
         */
        override fun getChangePayload(oldItem: MatchListItem, newItem: MatchListItem): Any {
            return newItem // Send the new item as payload for partial updates
        }
    }
}
