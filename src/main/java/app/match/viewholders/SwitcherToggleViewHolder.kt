/*
 * Binds a filters item. The content switcher reports the selected filter id, and the title and
 * switch, shown only when the odds flag is visible, toggle notifications.
 */
package app.match.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ContentSwitcherBinding
import app.matches.actions.ListItem
import app.altavex.AltaVexListener

internal class SwitcherToggleViewHolder(
    private val binding: ContentSwitcherBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: ListItem.FiltersItem,
        callback: AltaVexListener,
    ) {
        with(binding.contentSwitcher) {
            setItems(item.filterOptions)
            setItemSelectedListener { item ->
                callback.onFilterSelected(item.itemId)
            }
        }
        with(binding.titleText) {
            visibility = if (item.odds.isVisible) View.VISIBLE else View.GONE
        }
        with(binding.switchView) {
            visibility = if (item.odds.isVisible) View.VISIBLE else View.GONE
            // The listener is removed before isChecked is set, so restoring the item's state on
            // bind does not fire onNotificationToggled; it is attached again afterwards.
            setOnCheckedChangeListener(null)
            isChecked = item.odds.isEnabled
            setOnCheckedChangeListener { _, isChecked -> callback.onNotificationToggled(isChecked) }

        }
    }
}
