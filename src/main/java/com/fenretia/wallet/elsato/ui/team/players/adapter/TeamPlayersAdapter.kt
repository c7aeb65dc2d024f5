/*
 * Shows section headers and player rows in a RecyclerView, with AsyncListDiffer computing the diff
 * for each submitted list in the background. The ChatListItem subtype at a position picks its view
 * type. onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder
 * back to that type, so these three mappings must stay in step.
 */
package com.fenretia.wallet.elsato.ui.team.players.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GenericListItemBinding
import app.binding3.SectionHeaderBinding
import chat.ui.model.ChatListItem

internal class TeamPlayersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All reads go through currentList, so the item count and each bind use the last list whose
     * diff has been applied, not one that is still being diffed.
     */
    private val differ = AsyncListDiffer(this, DiffCallback)

    fun submitData(data: List<ChatListItem>) {
        differ.submitList(data)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * There is no else branch, so this compiles only while Header and Item cover every
     * ChatListItem subtype. A new subtype needs a new view type here.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is ChatListItem.Header -> VIEW_TYPE_SECTION_HEADER
        is ChatListItem.Item -> VIEW_TYPE_GENERIC_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only if onCreateViewHolder built this holder for the type getItemViewType
        // returned for the same item. If they disagree, the cast throws ClassCastException.
        when (val item = differ.currentList[position]) {
            is ChatListItem.Header -> (holder as SectionHeaderViewHolder).bind(item)
            is ChatListItem.Item -> (holder as GenericItemViewHolder).bind(item)
        }
    }

    /**
     * Inflating with attachToRoot false leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_GENERIC_ITEM -> {
            GenericItemViewHolder(
                GenericListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        VIEW_TYPE_SECTION_HEADER -> {
            SectionHeaderViewHolder(
                SectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    inner class SectionHeaderViewHolder(private val binding: SectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatListItem.Header) = with(binding.sectionHeader) {
            setTitle(item.type)
            hideAll()
        }
    }

    class GenericItemViewHolder(private val binding: GenericListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches are needed because rows are recycled. Without hideImage, a row with an
         * empty URL would keep the image from the item it showed before.
         */
        private fun bindOptionalText(item: ChatListItem.Item) {
            if (item.jerseyImageUrl.isNotEmpty()) {
                binding.item.apply {
                    showImage()
                    loadImage(item.jerseyImageUrl, 0)
                }
            } else {
                binding.item.hideImage()
            }
        }

        fun bind(item: ChatListItem.Item) {
            binding.item.apply {
                setTitle(item.name)
                setSubtitle(item.country)
            }
            bindOptionalText(item)
        }
    }

    /**
     * Both checks use equals, so an edited item counts as a different item. It is removed and
     * inserted rather than updated in place.
     */
    private object DiffCallback : DiffUtil.ItemCallback<ChatListItem>() {

        override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * Any two distinct values work; they only need to match between getItemViewType and
         * onCreateViewHolder.
         */
        private const val VIEW_TYPE_SECTION_HEADER = 0
        private const val VIEW_TYPE_GENERIC_ITEM = 1
    }
}
