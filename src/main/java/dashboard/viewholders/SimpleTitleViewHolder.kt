/*
 * Binds a completed status step by setting only its title on the progress step card.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.ProgressStepCardBinding

class SimpleTitleViewHolder(private val binding: ProgressStepCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Status2.Completed) {
        binding.progressStep.setTitle(item.title)
    }
}
