/*
 * Converts network action responses into ActionDetails, resolving each mobile destination string
 * through the injected DestinationMapper.
 */
package app.messagecenter.mapper

import app.messages.ActionDetails
import com.fenretia.wallet.messagecenter.data.network.model.ActionResponse

class ActionResponseMapper(private val destinationMapper: DestinationMapper) {

    private fun mapAction(actionResponse: ActionResponse) = ActionDetails(
        text = actionResponse.text,
        url = actionResponse.url,
        mobileDestination = destinationMapper.toDestination(actionResponse.mobileDestination)
    )

    /**
     * The output keeps the input's order and size, so an empty list maps to an empty list.
     */
    fun mapActions(actions: List<ActionResponse>) = actions.map(::mapAction)
}
