/*
 * Binds a pending status step by setting only its title on the alternate progress step card.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.ProgressStepCardAltBinding

class TitleListViewHolder(private val binding: ProgressStepCardAltBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Status2.Pending) = binding.progressStep.setTitle(item.title)
}
