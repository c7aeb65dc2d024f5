/*
 * Builds the bottom-sheet stepper model from a screen state. Only a flow step yields positions and
 * titled steps, and all other listed states give the default model.
 */
package app.steps

import app.account.BottomSheetStepperUiModel
import app.action.model.ScreenState
import ui.model.StepperUiModel

class StepMapper2 {

    /**
     * The stored position is zero-based while the displayed one is one-based, so positionInFlow 2
     * shows "3".
     */
    fun mapStep(step: ScreenState): BottomSheetStepperUiModel = when (step) {
        is ScreenState.Content.Step.Flow -> BottomSheetStepperUiModel(
            currentStepPosition = step.positionInFlow,
            currentStepDisplayPosition = (step.positionInFlow + 1).toString(),
            steps = step.flowSteps.map {
                StepperUiModel(labelText = (it).stepTitle, null)
            }
        )

        is ScreenState.NotInitialized,
        is ScreenState.Content.Information,
        is ScreenState.Content.Step.Additional -> BottomSheetStepperUiModel()

    }
}
