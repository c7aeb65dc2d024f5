/*
 * Binds a disclaimer item by setting its text view from a string resource id, so the text is
 * resolved from app resources.
 */
package app.match.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.TextViewBinding
import app.matches.actions.ListItem

internal class SubtitleViewHolder(
    private val binding: TextViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: ListItem.DisclaimerItem,
    ) {
        with(binding) {
            textView.setText(item.textResId)
        }
    }
}
