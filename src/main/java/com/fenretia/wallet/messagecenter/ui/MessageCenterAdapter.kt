/*
 * Feeds a paged list of content items into a RecyclerView with two row kinds, headers and items.
 * getItemViewType maps each item's subtype to a type id, onCreateViewHolder turns that id back
 * into the matching holder, and onBindViewHolder casts the item to the subtype that holder
 * expects. These three must stay in step, since a holder given the other subtype makes its cast
 * fail. Item taps go up through the constructor's callback, shared by every item holder this
 * adapter creates.
 */
package com.fenretia.wallet.messagecenter.ui

import actions.ContentItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding
import app.viewbinding.ListItemBinding
import app.viewbinding.SectionHeaderBinding

internal class MessageCenterAdapter(
    private val onItemClicked: (id: String) -> Unit
) : PagingDataAdapter<ContentItem, BindingViewHolder<out ViewBinding>>(MessageItemDiffCallback) {

    private fun createHeaderViewHolder(parent: ViewGroup): BindingViewHolder.HeaderViewHolder {
        val binding = SectionHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
        return BindingViewHolder.HeaderViewHolder(binding)
    }

    private fun createItemViewHolder(parent: ViewGroup): BindingViewHolder.ItemViewHolder {
        val binding = ListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return BindingViewHolder.ItemViewHolder(binding, onItemClicked)
    }

    private fun ViewGroup.getLayoutInflater(): LayoutInflater {
        return LayoutInflater.from(this.context)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewBinding>, position: Int) {
        // Binding trusts that the holder was created for this position's view type, so the casts
        // below match the item's subtype.
        val item = getItem(position)
        when (holder) {
            is BindingViewHolder.HeaderViewHolder -> {
                holder.bind(item as ContentItem.Header)
            }
            is BindingViewHolder.ItemViewHolder -> {
                holder.bind(item as ContentItem.Item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out ViewBinding> {
        return when (ItemType.valueOf(viewType)) {
            ItemType.ITEM -> {
                createItemViewHolder(parent)
            }
            ItemType.HEADER -> {
                createHeaderViewHolder(parent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ContentItem.Item -> ItemType.ITEM.id
            is ContentItem.Header -> ItemType.HEADER.id
            // A null item, which paging returns for a position not yet loaded, has no view type
            // here and throws instead of showing a placeholder row.
            null -> throw IllegalStateException("Unknown view type at position $position")
        }
    }
}
