/*
 * Binds a calendar list item to a content switcher, which shows the item's entries; selecting one
 * sends that entry's itemId to the listener's onCalendarItemClicked.
 */
package app.match.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ContentSwitcherBinding4
import app.matches.actions.ListItem
import app.altavex.AltaVexListener

internal class ContentSwitcherViewHolder(
    private val binding: ContentSwitcherBinding4
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: ListItem.CalendarItem,
        callback: AltaVexListener,
    ) {
        with(binding.contentSwitcher) {
            setItems(item.items)
            setItemSelectedListener { item ->
                callback.onCalendarItemClicked(item.itemId)
            }
        }
    }
}
