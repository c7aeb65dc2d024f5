/*
 * Renders a list error item as an image and a title, with a single-button group below them whose
 * button text comes from the same error model.
 */
package app.match.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ImageDescriptionGroupItemBinding
import app.matches.actions.ListItem
import app.altavex.AltaVexListener
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig

internal class ImageWithDescriptionViewHolder(
    private val binding: ImageDescriptionGroupItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ListItem.ErrorItem,
        callback: AltaVexListener
    ) {
        binding.imageDescription.apply {
            setImage(item.errorUiModel.icon)
            setTitle(item.errorUiModel.title)
        }

        binding.buttonGroup.apply {
            // Tapping the single button calls the listener's onBackClicked; no other action is
            // wired here.
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    buttonText = item.errorUiModel.buttonText,
                    listener = {
                        callback.onBackClicked()
                    }
                )
            )
        }
    }
}
