/*
 * Binds a not-completed status step as a card with a title, a subtitle and an action label.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.StatusActionCardBinding
import com.fenretia.wallet.referafriend.ui.dashboard.adapter.RafDashboardAdapter

class StatusActionViewHolder(private val binding: StatusActionCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Status2.NotCompleted, listener: RafDashboardAdapter.ActionListener) {
        binding.statusAction.apply {
            setTitle(item.title)
            setSubtitle(item.description)
            setActionText(item.action.titleResId)
            setActionTextClickListener {
                // The whole action object goes to the listener, so the adapter's owner decides
                // what the step does; its titleResId only supplies the label.
                listener.onStepAction(item.action)
            }
        }
    }
}
