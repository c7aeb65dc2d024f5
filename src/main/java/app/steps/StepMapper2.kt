package app.steps

import app.account.BottomSheetStepperUiModel
import app.action.model.ScreenState
import ui.model.StepperUiModel

class StepMapper2 {

    /**
     * Only Flow2 fills the stepper. currentStep is one-based, so positionInFlow 0 shows "1". Every
     * other state gets an empty default model.
     */
    fun mapStep(step: ScreenState): BottomSheetStepperUiModel = when (step) {
        is ScreenState.Content.Step.Flow2 -> BottomSheetStepperUiModel(
            currentStepIndex = step.positionInFlow,
            currentStep = (step.positionInFlow + 1).toString(),
            steps = step.flowSteps.map {
                StepperUiModel(name = (it).name, null)
            }
        )

        is ScreenState.NotInitialized,
        is ScreenState.Content.Information,
        is ScreenState.Content.Step.Additional -> BottomSheetStepperUiModel()

    }
}
