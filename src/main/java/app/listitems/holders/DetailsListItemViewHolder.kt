/*
 * Binds a GallaNixItem.Item as a two-label row, with the name on the left and the value on the
 * right, and makes the row visible on every bind.
 */
package app.listitems.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallanix.GallaNixItem
import app.binding3.DetailsListItemBinding

class DetailsListItemViewHolder(
    private val binding: DetailsListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GallaNixItem.Item) {
        binding.listItemView.apply {
            setLeftLabel(item.name)
            setRightLabel(item.value)
            visibility = View.VISIBLE
        }
    }
}
