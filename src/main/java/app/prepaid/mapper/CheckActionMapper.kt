/*
 * Builds checklist items as CheckActionUiModel values from string resources, each with a fixed
 * integer and a progress state that depends on whether the step is expanded. The amount and
 * completed items share their title and action text and differ only in description.
 */
package app.prepaid.mapper

import android.content.res.Resources
import com.fenretia.wallet.components.card.ProgressStepType
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import prepaidstrings.ResourceIds

class CheckActionMapper(
    private val resources: Resources
) {

    /**
     * The PIN item ignores any status: expanded gives DEFAULT, collapsed gives LOCKED, and the
     * description depends only on getCardWithPin.
     */
    fun createPinCheckAction(isExpanded: Boolean, getCardWithPin: Boolean): CheckActionUiModel {
        return CheckActionUiModel(
            resources.getString(ResourceIds.pinCheckTitle),
            if (getCardWithPin) {
                resources.getString(ResourceIds.pinCheckDescriptionWithPin)
            } else {
                resources.getString(ResourceIds.pinCheckDescriptionWithoutPin)
            },
            4,
            resources.getString(ResourceIds.pinCheckAction),
            if (isExpanded) ProgressStepType.DEFAULT else ProgressStepType.LOCKED
        )
    }

    fun createStatusCheckAction(isExpanded: Boolean, status: ProgressStepType): CheckActionUiModel {
        return CheckActionUiModel(
            resources.getString(ResourceIds.statusCheckTitle),
            resources.getString(ResourceIds.statusCheckDescription),
            3,
            resources.getString(ResourceIds.statusCheckAction),
            when {
                // Only a collapsed DEFAULT becomes LOCKED; a collapsed COMPLETED or any expanded
                // status passes through unchanged.
                !isExpanded && status == ProgressStepType.DEFAULT -> ProgressStepType.LOCKED
                else -> status
            }
        )
    }

    /**
     * Collapsed always shows COMPLETED, whatever status is passed; expanded shows the given
     * status.
     */
    fun createCompletedCheckAction(isExpanded: Boolean, status: ProgressStepType): CheckActionUiModel {
        return CheckActionUiModel(
            resources.getString(ResourceIds.amountCheckTitle),
            resources.getString(ResourceIds.completedCheckDescription),
            2,
            resources.getString(ResourceIds.amountCheckAction),
            if (!isExpanded) ProgressStepType.COMPLETED else status
        )
    }

    /**
     * formattedAmount is inserted as a format argument into the description; the state rule
     * matches createCompletedCheckAction.
     */
    fun createAmountCheckAction(
        formattedAmount: String,
        isExpanded: Boolean,
        status: ProgressStepType
    ): CheckActionUiModel {
        return CheckActionUiModel(
            resources.getString(ResourceIds.amountCheckTitle),
            resources.getString(ResourceIds.amountCheckDescription, formattedAmount),
            1,
            resources.getString(ResourceIds.amountCheckAction),
            if (!isExpanded) ProgressStepType.COMPLETED else status
        )
    }
}
