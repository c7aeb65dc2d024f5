/*
 * Binds one LimitsAndVerificationUiModel onto the ProgressStepView inside a ProgressStepBinding.
 * bind sets the title, then the description, progress bar and button through private helpers, and
 * finally the step type from status. Each click callback receives the item's cardType, so the
 * adapter's handlers learn which card was tapped.
 */
package app.progressstep

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding3.ProgressStepBinding
import com.fenretia.wallet.components.card.ProgressStepView
import verification.limits.LimitsAction
import verification.limits.LimitsAndVerificationUiModel
import verification.limits.ProgressBarModel

class ProgressStepViewHolder(private val binding: ProgressStepBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun bindButton(
        progressStep: ProgressStepView,
        data: LimitsAndVerificationUiModel,
        onButtonClicked: (LimitsAction) -> Unit
    ) {
        // The button text and listener are set when buttonText is non-empty; otherwise both are cleared.
        if (data.buttonText.isNotEmpty()) {
            progressStep.setButtonText(data.buttonText)
            progressStep.setOnButtonClickListener {
                onButtonClicked(data.cardType)
            }
        } else {
            // Setting the empty text and a no-op listener clears whatever a previous item's button
            // left on a recycled view.
            progressStep.setButtonText(data.buttonText)
            progressStep.setOnButtonClickListener { }
        }
    }

    private fun bindText(
        progressStep: ProgressStepView,
        data: LimitsAndVerificationUiModel,
        onTextClicked: (LimitsAction) -> Unit
    ) {
        // The linked description needs both description and descriptionLink non-empty; otherwise
        // the plain description is set, even when empty.
        when {
            data.description.isNotEmpty() && data.descriptionLink.isNotEmpty() -> {
                progressStep.setDescriptionWithLinks(data.description, data.descriptionLink) {
                    onTextClicked(data.cardType)
                }
            }
            else -> {
                // In this branch, taps on the text are not wired to onTextClicked.
                progressStep.setDescription(data.description)
            }
        }
    }

    private fun bindStep(
        progressStep: ProgressStepView,
        data: LimitsAndVerificationUiModel
    ) {
        val model = data.progressBarModel
        // The bar is set only for the ProgressBarUiModel subtype. For any other model, no progress
        // call is made.
        if (model is ProgressBarModel.ProgressBarUiModel) {
            progressStep.setProgressBar(
                topStartText = model.topStartText,
                topEndText = model.topEndText,
                bottomStartText = model.bottomStartText,
                bottomEndText = model.bottomEndText,
                progressPercentage = model.progress
            )
        }
    }

    fun bind(
        data: LimitsAndVerificationUiModel,
        onButtonClicked: (LimitsAction) -> Unit,
        onLinkTextClicked: (LimitsAction) -> Unit
    ) {
        with(binding.progressStep) {

            setTitle(data.title)

            bindText(this, data, onLinkTextClicked)

            bindStep(this, data)

            bindButton(this, data, onButtonClicked)

            // The same status field is what the adapter's content diff compares.
            setProgressStepType(data.status)
        }
    }
}
