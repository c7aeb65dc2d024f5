/*
 * Shows analytics categories as RecyclerView rows, using one of two row layouts per item. The list
 * goes into an AsyncListDiffer at construction. Item count, view type and bound data are all read
 * from the differ's current list. getItemViewType picks a layout from isSupported, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder passes the item to whichever
 * holder it receives.
 */
package com.fenretia.wallet.belvolio.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.gui.components.R
import D7.Colors
import I7.resolve
import W5.SearchView
import W5.StatusItemBinding
import f6.AnalyticsTypeUiModel

class CategoriesAdapter internal constructor(
    items: List<AnalyticsTypeUiModel>,
    listDifferFactory: ListDifferFactory = ListDifferFactory
) : Adapter<ViewHolder>() {

    /**
     * Built through the factory, so a different differ can be supplied from inside the module; the
     * differ is tied to this adapter and sends its list updates to it.
     */
    private var listDiffer = listDifferFactory.createListDiffer(this)

    init {
        // A differ with no list yet applies the first submitted list at once, so getItemCount
        // reflects the items right after construction.
        listDiffer.submitList(items)
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Supported items map to view type 1 and all others to 2; these are the only values
     * onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listDiffer.currentList[position].isSupported)
            ITEM_TYPE_SUPPORTED
        else
            ITEM_TYPE_NOT_SUPPORTED
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listDiffer.currentList[position]
        // Dispatch is by holder class, not by view type; a holder of any other class is left
        // unbound.
        if (holder is StatusItemViewHolder) {
            holder.bind(item)
        } else if (holder is ItemViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_TYPE_SUPPORTED -> {
                StatusItemViewHolder(
                    StatusItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_NOT_SUPPORTED -> {
                ItemViewHolder(
                    SearchView.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    class ItemViewHolder(
        private val binding: SearchView
    ) : ViewHolder(binding.root) {
        fun bind(item: AnalyticsTypeUiModel) {
            with(binding.listItem) {
                title = item.title
                secondTitle = item.secondTitle
                showIcon()
                // Unsupported rows ignore item.iconRes, which the mapper sets to 0 for types it
                // has no icon for, and always draw the filled circle.
                setImageResource(R.drawable.ic_ui_filled_circle)
                setIconColor(Colors.iconBackground)
            }
        }
    }

    class StatusItemViewHolder(
        private val binding: StatusItemBinding
    ) : ViewHolder(binding.root) {
        fun bind(item: AnalyticsTypeUiModel) {
            with(binding.listItem) {
                title = item.title
                secondTitle = item.secondTitle
                showStatusImage()
                setStatusImageType(StatusImageView.Type.IMAGE_ON_BACKGROUND)
                setImageResource(item.iconRes)
                setStatusImageIconTintColor(context.resolve(item.iconTint))
                setStatusImageBackgroundColor(context.resolve(item.iconBackground))
            }
        }
    }

    internal object ListDifferFactory {
        fun createListDiffer(adapter: Adapter<ViewHolder>): AsyncListDiffer<AnalyticsTypeUiModel> {
            return AsyncListDiffer(adapter, DiffCallback)
        }
    }

    companion object {
        private const val ITEM_TYPE_SUPPORTED = 1
        private const val ITEM_TYPE_NOT_SUPPORTED = 2
    }

    private object DiffCallback : DiffUtil.ItemCallback<AnalyticsTypeUiModel>() {
        override fun areItemsTheSame(
            oldItem: AnalyticsTypeUiModel,
            newItem: AnalyticsTypeUiModel
        ): Boolean {
            // Items match only when fully equal, so an item whose fields change is diffed as a
            // removal plus an insertion rather than an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AnalyticsTypeUiModel,
            newItem: AnalyticsTypeUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
