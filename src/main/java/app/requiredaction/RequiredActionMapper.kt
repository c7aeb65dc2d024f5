/*
 * Turns required-action data into bottom sheet models with a title from string resources. A full
 * action gives both the message and the action text, while a bare message gets a null action text.
 */
package app.requiredaction

import android.content.res.Resources
import app.betting.RequiredAction as RequiredAction2
import app.resources6.StringResources
import ui.bottomsheet.BottomSheetUiModel

class RequiredActionMapper(private val resources: Resources) {
    fun mapRequiredAction(requiredAction: RequiredAction2) = BottomSheetUiModel(
        title = resources.getString(StringResources.requiredActionTitle),
        message = requiredAction.message,
        actionText = requiredAction.actionText,
    )

    /**
     * Uses a different title resource than mapRequiredAction.
     */
    fun mapRequiredActionMessage(requiredActionMessage: String) = BottomSheetUiModel(
        title = resources.getString(StringResources.requiredActionMessageTitle),
        message = requiredActionMessage,
        actionText = null,
    )
}
