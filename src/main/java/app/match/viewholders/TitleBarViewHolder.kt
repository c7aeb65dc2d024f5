/*
 * Sets a section header's title from the header item's string resource id; the header view is the
 * binding's root itself.
 */
package app.match.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.SingleSectionHeaderBinding
import app.matches.actions.ListItem

internal class TitleBarViewHolder(
    private val binding: SingleSectionHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: ListItem.HeaderItem,
    ) {
        with(binding.root) {
            setTitle(item.titleResId)
        }
    }
}
