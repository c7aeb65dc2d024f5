/*
 * Tells the list adapter's diffing when two rows are the same entry and when a row needs
 * rebinding.
 */
package com.fenretia.wallet.messagecenter.ui

import actions.ContentItem
import androidx.recyclerview.widget.DiffUtil

object MessageItemDiffCallback : DiffUtil.ItemCallback<ContentItem>() {

    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        // Items match by id and headers by title. A header and an item never match, so a change of
        // row kind becomes a remove plus an insert.
        return (oldItem is ContentItem.Item && newItem is ContentItem.Item
                && oldItem.id == newItem.id) ||
                (oldItem is ContentItem.Header && newItem is ContentItem.Header
                        && oldItem.title == newItem.title)
    }

    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        // Contents compare with the types' equals; rows of mixed kinds always count as changed.
        return when {
            oldItem is ContentItem.Item && newItem is ContentItem.Item -> {
                areMessageContentsSame(oldItem, newItem)
            }

            oldItem is ContentItem.Header && newItem is ContentItem.Header -> {
                areHeaderContentsSame(oldItem, newItem)
            }

            else -> {
                false
            }
        }
    }

    private fun areMessageContentsSame(
        oldItem: ContentItem.Item,
        newItem: ContentItem.Item
    ): Boolean = oldItem == newItem

    private fun areHeaderContentsSame(
        oldItem: ContentItem.Header,
        newItem: ContentItem.Header
    ): Boolean = oldItem == newItem
}
