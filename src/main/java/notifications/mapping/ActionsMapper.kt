/*
 * Builds the two-button action model for a message from its first two actions, resolving each
 * button's action through ActionDestinationMapper.
 */
package notifications.mapping

import actions.ActionsUiModel
import app.messages.ActionDetails

class ActionsMapper(private val destinationMapper: ActionDestinationMapper) {

    /**
     * A missing action yields a default ButtonConfig. A present one copies its text and URL and
     * adds the mapped destination.
     */
    private fun mapAction(action: ActionDetails?): ActionsUiModel.ButtonConfig {
        return action?.let {
            ActionsUiModel.ButtonConfig(it.text, it.url, destinationMapper.mapDestination(it), true)
        } ?: ActionsUiModel.ButtonConfig()
    }
    /**
     * Only indexes 0 and 1 are read. Extra actions are ignored, and an empty list gives two
     * default buttons.
     */
    fun mapActions(actions: List<ActionDetails>) = ActionsUiModel(
            mapAction(actions.getOrNull(0)),
            mapAction(actions.getOrNull(1))
    )
}
