/*
 * Binds a FeatureItem.VerifyButton row to a button: the enabled flag and the title come from the
 * model, and a click calls the callback passed to bind.
 */
package ui.adapter2

import app.binding2.ButtonBinding as l0_2
import androidx.recyclerview.widget.RecyclerView
import app.verification.ui.FeatureItem

class ButtonItemViewHolder(
    private val binding: l0_2,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiModel: FeatureItem.VerifyButton,
        onButtonClicked: () -> Unit,
    ) {
        binding.button.apply {
            setIsEnabled(uiModel.isEnabled)
            setButtonTitle(uiModel.btnTitle)
            setOnButtonClickedListener {
                onButtonClicked()
            }
        }
    }
}
