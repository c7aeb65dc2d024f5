/*
 * Turns a list of suggested recovery actions into a dialog button layout. The list size picks
 * OnlyPrimary, PrimaryAndSecondary or PrimarySecondaryAndText. Each action becomes a visible
 * button whose action is chosen by its key.
 */
package app.resolution

import app.actions.model.DialogButtonsConfig
import app.actions.model.DialogButtonsConfig.ButtonConfig
import app.actions.model.DialogButtonsConfig.ButtonConfig.ButtonAction
import deposit6.RecoveryAction
import deposit6.SuggestedActionDetails as SuggestedAction

class SuggestedActionMapper {

    private fun toSuggestedAction(actionsDetails: SuggestedAction): ButtonConfig {
        return ButtonConfig(
            text = actionsDetails.text,
            action = toActionType(actionsDetails),
            isVisible = true
        )
    }

    private fun toActionType(actionsDetails: SuggestedAction): ButtonAction {
        // This when has no else branch, so every RecoveryAction key must be mapped here. Only
        // TRY_AGAIN and TRY_WITH pass on the payment option, in its string form.
        return when (actionsDetails.key) {
            RecoveryAction.TRY_AGAIN -> ButtonAction.TryAgain(actionsDetails.paymentOption.toString())
            RecoveryAction.TRY_WITH -> ButtonAction.TryWith(actionsDetails.paymentOption.toString())
            RecoveryAction.GO_HOME -> ButtonAction.Dismiss
            RecoveryAction.NO_ACTION -> ButtonAction.NoAction
        }
    }

    fun toSuggestedActions(suggestedActions: List<SuggestedAction>): DialogButtonsConfig {
        // List order sets placement: index 0 is the primary button, 1 the secondary and 2 the text
        // button. An empty list throws. Extra entries are dropped, so four actions yield three
        // buttons.
        return when (suggestedActions.size) {
            0 -> throw IllegalStateException("Missing suggested actions!")
            1 -> DialogButtonsConfig.OnlyPrimary(toSuggestedAction(suggestedActions[0]))
            2 -> DialogButtonsConfig.PrimaryAndSecondary(
                toSuggestedAction(suggestedActions[0]),
                toSuggestedAction(suggestedActions[1])
            )
            else -> DialogButtonsConfig.PrimarySecondaryAndText(
                toSuggestedAction(suggestedActions[0]),
                toSuggestedAction(suggestedActions[1]),
                toSuggestedAction(suggestedActions[2])
            )
        }
    }
}
