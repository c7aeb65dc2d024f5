/*
 * Describes one limits and verification card: only title and cardType are required, the text
 * fields default to empty and the progress bar defaults to Empty.
 */
package verification.limits

import com.fenretia.wallet.components.card.ProgressStepType

data class LimitsAndVerificationUiModel(
    val title: String,
    val description: String = "",
    val descriptionLink: String = "",
    val progressBarModel: ProgressBarModel = ProgressBarModel.Empty,
    val buttonText: String = "",
    val status: ProgressStepType = ProgressStepType.DEFAULT,
    val cardType: LimitsAction,
)
