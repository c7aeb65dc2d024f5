/*
 * Binds a disclaimer row by putting the item's text into the disclaimer view.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.DisclaimerBinding

class TextItemViewHolder(private val binding: DisclaimerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Disclaimer) {
        binding.disclaimer.setText(item.text)
    }
}
