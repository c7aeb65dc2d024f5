/*
 * Turns an optional configuration response into a SwitchState, gated by a remote-config flag.
 * resolve checks the flag and the response, then mapResponse passes the response through
 * ConfigurationMapper and maps each ToggleState onto the matching SwitchState, building a
 * RequiredAction only for ACTIVE_OFF.
 */
package elsato

import app.betting.RequiredAction
import app.betting.RequiredActionReason
import app.betting.SwitchState
import app.betting.ToggleState
import app.elsato.mapper.ConfigurationMapper
import com.fenretia.wallet.elsato.data.network.model.dashboard.ConfigurationResponse
import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig

class ElsaToStatusMapper(
    private val elsaToRemoteConfig: ElsaToRemoteConfig,
    private val configurationResponseMapper: ConfigurationMapper,
) {
    fun resolve(
        configuration: ConfigurationResponse?,
    ): SwitchState {
        // Both conditions must hold; if the flag is off or the response is null, the result is
        // Disabled and the mapper is never called.
        return if (elsaToRemoteConfig.isOddsMobileEnabled() && configuration != null) {
            mapResponse(configuration)
        } else {
            SwitchState.Disabled
        }
    }

    private fun mapResponse(
        response: ConfigurationResponse,
    ): SwitchState {
        val mappedStatus = configurationResponseMapper.map(response)

        return when (mappedStatus.state) {
            ToggleState.DISABLED -> SwitchState.Disabled
            ToggleState.SWITCH_OFF -> SwitchState.SwitchOff
            // Missing fields fall back to an empty message, a null actionText and the UNKNOWN
            // reason, so ActiveOff is built even when the mapper gives no required action.
            ToggleState.ACTIVE_OFF -> SwitchState.ActiveOff(
                requiredAction = RequiredAction(
                    message = mappedStatus.requiredAction?.message.orEmpty(),
                    actionText = mappedStatus.requiredAction?.actionText,
                    reason = mappedStatus.requiredAction?.reason ?: RequiredActionReason.UNKNOWN
                )
            )

            ToggleState.ENABLED -> SwitchState.Enabled
        }
    }
}
