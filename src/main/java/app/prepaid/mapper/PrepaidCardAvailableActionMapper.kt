/*
 * Copies the action, requirements and validations of a server available-action model one-to-one
 * into the app's configuration type, with no filtering or conversion.
 */
package app.prepaid.mapper

import app.prepaidcard.PrepaidCardAvailableActionConfiguration
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardAvailableAction

class PrepaidCardAvailableActionMapper {
    fun toAvailableAction(action: PrepaidCardAvailableAction): PrepaidCardAvailableActionConfiguration {
        return PrepaidCardAvailableActionConfiguration(
            action = action.action,
            requirements = action.requirements,
            validations = action.validations
        )
    }
}
