/*
 * Binds a terms-and-conditions label as plain text, or, when a link exists, as text with a
 * tappable part that opens the URL.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.LinksLabelBinding
import com.fenretia.wallet.referafriend.ui.dashboard.adapter.RafDashboardAdapter

class LinkTextViewHolder(private val binding: LinksLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.TermsAndConditions, listener: RafDashboardAdapter.ActionListener) {
        binding.root.apply {
            if (item.link == null) {
                setText(item.text)
            } else {
                val link = item.link
                setClickableText(item.text, link.text) {
                    // Unlike the rule rows, this link is opened with withSession = false.
                    listener.openUrlWithSession(link.url, withSession = false)
                }
            }
        }
    }
}
