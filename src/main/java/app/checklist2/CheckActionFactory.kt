/*
 * Builds checklist action UI models from string resources, one builder per tier. Each builder
 * reads its texts through the injected Resources and passes the caller's id and progress step type
 * through unchanged. Nothing is cached, so each call performs fresh resource lookups.
 */
package app.checklist2

import android.content.res.Resources
import app.resources7.ResourceIds
import com.fenretia.wallet.components.card.ProgressStepType
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel

class CheckActionFactory(
    private val resources: Resources
) {

    /**
     * The title, description and button text all come from the primary resource ids, so only id
     * and progressStepType differ between calls.
     */
    fun buildPrimaryAction(
        id: Int,
        progressStepType: ProgressStepType,
    ): CheckActionUiModel =
        CheckActionUiModel(
            title = resources.getString(ResourceIds.primaryActionTitle),
            description = resources.getString(ResourceIds.primaryActionContent),
            id = id,
            buttonText = resources.getString(ResourceIds.primaryActionButton),
            progressStepType = progressStepType,
        )

    /**
     * This mirrors buildPrimaryAction field for field but reads the secondary resource ids.
     */
    fun buildSecondaryAction(
        id: Int,
        progressStepType: ProgressStepType,
    ): CheckActionUiModel =
        CheckActionUiModel(
            title = resources.getString(ResourceIds.secondaryActionTitle),
            description = resources.getString(ResourceIds.secondaryActionContent),
            id = id,
            buttonText = resources.getString(ResourceIds.secondaryActionButton),
            progressStepType = progressStepType,
        )

    /**
     * Only the title is resolved from resources. Description and button text are fixed empty
     * strings, so this model never carries body or button copy.
     */
    fun buildTertiaryAction(
        id: Int,
        progressStepType: ProgressStepType,
    ): CheckActionUiModel =
        CheckActionUiModel(
            title = resources.getString(ResourceIds.tertiaryActionTitle),
            description = "",
            id = id,
            buttonText = "",
            progressStepType = progressStepType,
        )
}
