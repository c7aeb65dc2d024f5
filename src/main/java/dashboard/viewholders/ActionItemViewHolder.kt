/*
 * Binds a rule row into a generic card: the title always, and the description either as a plain
 * subtitle or as text with a tappable link that opens a URL with session.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.GenericCardAltItemBinding
import com.fenretia.wallet.referafriend.ui.dashboard.adapter.RafDashboardAdapter

class ActionItemViewHolder(private val binding: GenericCardAltItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Rule, listener: RafDashboardAdapter.ActionListener) {
        binding.genericListItem.apply {
            setTitle(item.title)
            if (item.link == null) {
                setSubtitle(item.description)
            } else {
                // The local val gives the click lambda a non-null value to capture.
                val link = item.link
                setClickableText(item.description, link.text) {
                    listener.openUrlWithSession(link.url, withSession = true)
                }
            }
        }
    }
}
