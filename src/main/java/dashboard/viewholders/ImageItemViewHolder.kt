/*
 * Binds an image-with-description row: the image and title always, the description only when
 * present.
 */
package dashboard.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.referral.model.ListItem
import app.ui.binding7.ImageWithDescriptionBinding

class ImageItemViewHolder(private val binding: ImageWithDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.ImageWithDescription) {
        binding.root.apply {
            setImage(item.imageRes)
            setTitle(item.title)
            // A null description hides the field instead of leaving a recycled view's earlier text
            // visible.
            if (item.description == null)
                hideDescription()
            else
                setDescription(item.description)
        }
    }
}
