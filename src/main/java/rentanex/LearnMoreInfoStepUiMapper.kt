/*
 * Builds a stepper model from an optional step, copying text and description as label and
 * sub-label; both are null when the step is null.
 */
package rentanex

import app.sytavan.RentaNexLearnMoreInfoStep
import ui.model.StepperUiModel

class LearnMoreInfoStepUiMapper {

    fun mapStep(learnMoreInfoStep: RentaNexLearnMoreInfoStep?): StepperUiModel {
        return StepperUiModel(
            labelText = learnMoreInfoStep?.text,
            subLabelText = learnMoreInfoStep?.description,
        )
    }
}
