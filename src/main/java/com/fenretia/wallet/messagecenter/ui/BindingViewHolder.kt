/*
 * Holds one inflated view binding per list row and fills it from a content item: the header holder
 * only sets a section title, while the item holder sets title, subtitle, badge and image and wires
 * a tap that reports the item's id through the callback it was built with.
 */
package com.fenretia.wallet.messagecenter.ui

import actions.ContentItem
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenretia.wallet.components.imageview.StatusImageView
import app.viewbinding.ListItemBinding
import app.viewbinding.SectionHeaderBinding
import extensions.setClickWithPressAnimation

internal sealed class BindingViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

    class HeaderViewHolder(binding: SectionHeaderBinding) : BindingViewHolder<SectionHeaderBinding>(binding) {
        fun bind(uiModel: ContentItem.Header) {
            binding.sectionHeader.setTitle(uiModel.title)
        }
    }

    class ItemViewHolder(binding: ListItemBinding, private val onItemClicked: (id: String) -> Unit) : BindingViewHolder<ListItemBinding>(binding) {
        fun bind(uiModel: ContentItem.Item) {
            with(binding.listItem) {
                setStatusImageSize(StatusImageView.Size.MEDIUM_WITH_SMALL_BADGE)
                setTitle(uiModel.title)
                setSubtitle(uiModel.description)
                setStatusImageBadgeType(StatusImageView.BadgeType.BRAND)
                setStatusImageBadgeLocation(uiModel.badgeLocation)
                loadImage(uiModel.imageUrl, uiModel.defaultImage)
            }
            // The listener is replaced on every bind, so a recycled row reports the id of the item
            // it now shows, not the one it first held.
            binding.root.setClickWithPressAnimation { onItemClicked(uiModel.id) }
        }
    }
}
