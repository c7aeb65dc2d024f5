/*
 * Binds a FeatureItem.TaggedFeature row to a list item with a title, subtitle, image and a status
 * tag with text. Every bind sets the icon to its large size.
 */
package ui.adapter2

import app.viewbinding3.StatusActionListItemBinding as o0_2
import androidx.recyclerview.widget.RecyclerView
import app.verification.ui.FeatureItem

class StatusActionItemViewHolder(private val binding: o0_2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: FeatureItem.TaggedFeature) {
        binding.listItem.apply {
            setTitle(uiModel.title)
            setSubtitle(uiModel.subTitle)
            setImageResource(uiModel.imageResId)
            setIconSizeLarge()
            setTagStatus(uiModel.tagStatus)
            setTagText(uiModel.tagText)
        }
    }
}
