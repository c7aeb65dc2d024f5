/*
 * Binds a section header, setting its title from a string resource id rather than a ready string.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.SectionHeaderBinding

class TitleItemViewHolder(private val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Header2) = binding.root.setTitle(item.titleResId)
}
