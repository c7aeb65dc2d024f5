/*
 * Binds a FeatureItem.SectionTitle row by copying its title and subtitle onto the section header
 * view.
 */
package ui.adapter2

import app.viewbinding3.SectionHeaderBinding as m0_2
import androidx.recyclerview.widget.RecyclerView
import app.verification.ui.FeatureItem

class SectionHeaderViewHolder(private val binding: m0_2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: FeatureItem.SectionTitle) {
        binding.sectionHeader.apply {
            setTitle(uiModel.title)
            setSubtitle(uiModel.subTitle)
        }
    }
}
