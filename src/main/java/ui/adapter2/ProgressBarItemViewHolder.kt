/*
 * Binds a FeatureItem.LimitProgressFeature row to an image and a progress bar. The bar shows the
 * title at top start, the used amount at bottom start and the limit amount at bottom end, and it
 * is filled to the model's percentage.
 */
package ui.adapter2

import app.viewbinding3.TitledProgressLayoutBinding as n0_2
import androidx.recyclerview.widget.RecyclerView
import app.verification.ui.FeatureItem

class ProgressBarItemViewHolder(private val binding: n0_2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: FeatureItem.LimitProgressFeature) {
        binding.apply {
            image.setImageResource(uiModel.imageResId)
            progressBar.apply {
                setStartTopText(uiModel.title)
                setStartBottomText(uiModel.usedAmount)
                setEndBottomText(uiModel.limitAmount)
                setProgressPercentage(uiModel.percentage)
            }
        }
    }
}
