/*
 * Binds a reward row into a generic card list item, showing a fixed credit illustration with the
 * reward's title and description; no click handling is attached.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.GenericCardListItemBinding
import com.fenretia.wallet.gui.components.ComponentResources

class CreditItemViewHolder(private val binding: GenericCardListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Reward) {
        binding.genericListItem.apply {
            setImageResource(ComponentResources.drawable.ic_il_good_will_credit)
            setTitle(item.title)
            setSubtitle(item.description)
        }
    }
}
