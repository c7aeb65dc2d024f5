/*
 * Shows registration progress in a bottom sheet. A parcelable BottomSheetStepperUiModel travels
 * through the fragment arguments, and createContent reads it back to set a step counter body text
 * and build a VerticalStepperView from its steps and current index. Instances must come from
 * newInstance, because createContent fails when the model is absent.
 */
package com.fenretia.wallet.obrovia.ui.registrationstep.stepper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import com.fenretia.wallet.components.stepper.VerticalStepperView
import resource.ids.StringResources
import app.account.BottomSheetStepperUiModel

internal class RegistrationStepperBottomSheet : BaseBottomSheetFragment() {

    companion object {
        private const val EXTRA_UI_MODEL = "extra_ui_model"

        fun newInstance(bottomSheetStepperUiModel: BottomSheetStepperUiModel): RegistrationStepperBottomSheet {
            return RegistrationStepperBottomSheet().apply {
                // Keeping the model in arguments rather than a field lets the framework restore it
                // when the fragment is recreated.
                arguments = bundleOf(
                    EXTRA_UI_MODEL to bottomSheetStepperUiModel
                )
            }
        }
    }

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View {
        // Throws IllegalStateException when arguments are null or hold no model under the key,
        // since there is nothing to render.
        return checkNotNull(
            arguments?.let {
                BundleCompat.getParcelable(
                    it, EXTRA_UI_MODEL, BottomSheetStepperUiModel::class.java
                )
            }
        ) { "Missing mandatory extra!" }.let { bottomSheetStepperUiModel ->
            bottomSheetStepperUiModel.showTitle()
            val verticalStepperView = VerticalStepperView(
                context = inflater.context
            )
            verticalStepperView.setSteps(
                uiModelList = bottomSheetStepperUiModel.steps,
                stepperCurrentStepIndex = bottomSheetStepperUiModel.currentStepPosition
            )
            verticalStepperView
        }
    }

    /**
     * Fills the counter string with the display position and the step count, so display position 2
     * of four steps formats with 2 and "4".
     */
    private fun BottomSheetStepperUiModel.showTitle() {
        setBodyText(
            resources.getString(
                StringResources.stepCounterText,
                currentStepDisplayPosition,
                steps.size.toString()
            )
        )
    }
}
