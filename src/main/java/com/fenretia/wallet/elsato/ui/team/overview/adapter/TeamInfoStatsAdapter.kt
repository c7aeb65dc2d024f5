/*
 * Shows a mixed list of section headers, detail rows and dividers. setItems hands each new list to
 * an AsyncListDiffer. The differ compares it with the current list and then dispatches the changes
 * to this adapter. Every position read goes through differ.currentList. getItemViewType maps the
 * item at a position to an int constant. onCreateViewHolder inflates the matching binding for that
 * constant, and onBindViewHolder casts the holder according to the same item type. The three
 * methods must therefore stay in step.
 */
package com.fenretia.wallet.elsato.ui.team.overview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listitems.holders.DetailsListItemViewHolder
import app.listitems.holders.DividerViewHolder
import app.listitems.holders.SectionHeaderViewHolder
import app.gallanix.GallaNixItem
import app.gallanix.GallaNixItem.Divider
import app.gallanix.GallaNixItem.Header
import app.gallanix.GallaNixItem.Item
import app.binding3.DetailsListItemBinding
import app.binding3.DividerBinding2
import app.binding3.SectionHeaderBinding

internal class TeamInfoStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's only data source; getItemCount and every position lookup read its
     * currentList.
     */
    private var differ = AsyncListDiffer(this, ItemDiffCallback)

    override fun getItemCount() = differ.currentList.size

    /**
     * The when has no else, so a new GallaNixItem subtype needs a view type here, a case in
     * onCreateViewHolder and one in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is Header -> VIEW_TYPE_SECTION_HEADER
            is Item -> VIEW_TYPE_DETAILS_ITEM
            Divider -> VIEW_TYPE_DIVIDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = differ.currentList[position]) {
            is Header -> (holder as SectionHeaderViewHolder).bind(item)
            is Item -> (holder as DetailsListItemViewHolder).bind(item)
            // Divider is matched as a single value rather than with "is"; it carries no data, so
            // binding only makes the divider visible.
            Divider -> (holder as DividerViewHolder).showDivider()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_HEADER -> {
                val binding = SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionHeaderViewHolder(binding)
            }

            VIEW_TYPE_DETAILS_ITEM -> {
                val binding = DetailsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DetailsListItemViewHolder(binding)
            }

            VIEW_TYPE_DIVIDER -> {
                val binding = DividerBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                DividerViewHolder(binding)
            }

            else -> {
                // This is reachable only if a view type is produced that is not one of the three
                // constants returned by getItemViewType.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    /**
     * The new list appears only once the differ has finished comparing it, not when this call
     * returns.
     */
    fun setItems(data: List<GallaNixItem>) {
        differ.submitList(data)
    }

    companion object {
        /**
         * The three values must stay distinct, because onCreateViewHolder tells the layouts apart
         * by them alone.
         */
        private const val VIEW_TYPE_SECTION_HEADER = 0
        private const val VIEW_TYPE_DETAILS_ITEM = 1
        private const val VIEW_TYPE_DIVIDER = 2
    }

    /**
     * Both checks use plain equality. An item whose contents changed therefore counts as a
     * different item, and is removed and inserted rather than rebound in place.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<GallaNixItem>() {
        override fun areItemsTheSame(oldItem: GallaNixItem, newItem: GallaNixItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GallaNixItem, newItem: GallaNixItem): Boolean {
            return oldItem == newItem
        }
    }
}
