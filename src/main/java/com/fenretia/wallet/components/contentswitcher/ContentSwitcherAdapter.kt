/*
 * Feeds a list of ContentSwitcherItem values into a RecyclerView, one ContentSwitcherItemView per
 * row, all built with the same background type. Updates go through ListAdapter with
 * ItemDiffCallback, which matches rows by itemId and rebinds them when equals reports a
 * difference. Each bind copies text, selection and indicator state onto the view and wires its
 * click to the adapter's listener, which receives the tapped item.
 */
package com.fenretia.wallet.components.contentswitcher

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filters.ContentSwitcherItem
import app.ui.util.ViewClickHelper

class ContentSwitcherAdapter(
    private val itemSelectedListener: (ContentSwitcherItem) -> Unit,
    private val backgroundType: ContentSwitcherItemView.BackgroundType
) : ListAdapter<ContentSwitcherItem, ContentSwitcherAdapter.ContentSwitcherViewHolder>(
    ItemDiffCallback
) {

    /**
     * Views are built in code rather than inflated, so viewType is ignored and every row gets the
     * adapter's background type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentSwitcherViewHolder {
        val contentSwitcherItemView =
            ContentSwitcherItemView(parent.context, backgroundType = backgroundType)
        return ContentSwitcherViewHolder(contentSwitcherItemView, itemSelectedListener)
    }

    override fun onBindViewHolder(holder: ContentSwitcherViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ContentSwitcherViewHolder(
        private val contentSwitcherItemView: ContentSwitcherItemView,
        private val itemSelectedListener: (ContentSwitcherItem) -> Unit
    ) : RecyclerView.ViewHolder(contentSwitcherItemView) {

        fun bind(item: ContentSwitcherItem) {
            contentSwitcherItemView.apply {
                setText(item.text)
                isSelected = item.isSelected
                setIndicatorVisible(visible = item.hasIndicator)
                // The click lambda captures the item of this bind, so a recycled view reports the
                // item it currently shows.
                ViewClickHelper.setOnClickListener(contentSwitcherItemView) {
                    onItemClicked(this@ContentSwitcherViewHolder, item, it)
                }
            }
        }

        private fun onItemClicked(
            holder: ContentSwitcherViewHolder,
            item: ContentSwitcherItem,
            it: View
        ) {
            holder.itemSelectedListener.invoke(item)
        }
    }

    /**
     * Rows with the same itemId count as one row, so a change in text or selection is sent as a
     * change rather than a removal plus an insertion.
     */
    private object ItemDiffCallback :
        DiffUtil.ItemCallback<ContentSwitcherItem>() {
        override fun areItemsTheSame(
            oldItem: ContentSwitcherItem,
            newItem: ContentSwitcherItem
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: ContentSwitcherItem,
            newItem: ContentSwitcherItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
