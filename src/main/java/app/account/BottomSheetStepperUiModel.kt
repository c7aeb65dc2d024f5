/*
 * Parcelable stepper state holding the current step index, its display text and the step models,
 * which default to an empty stepper at step zero.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ui.model.StepperUiModel

@Parcelize
data class BottomSheetStepperUiModel(
    val currentStepPosition: Int = 0,
    val currentStepDisplayPosition: String = "0",
    val steps: List<StepperUiModel> = emptyList()
) : Parcelable
