/*
 * Builds the Configuration2 model from an optional configuration response. It parses the toggle
 * state itself and hands the required action to RequiredActionMapper.
 */
package app.elsato.mapper

import app.betting.Configuration2
import app.betting.ToggleState
import com.fenretia.wallet.elsato.data.network.model.dashboard.ConfigurationResponse

class ConfigurationMapper(
    private val requiredActionMapper: RequiredActionMapper
) {

    fun map(configuration: ConfigurationResponse?): Configuration2 {
        return Configuration2(
                state = runCatching {
                    // A null configuration, a missing state or a name not in ToggleState makes
                    // valueOf throw, and runCatching turns that into DISABLED.
                    ToggleState.valueOf(configuration?.state ?: "")
                }.getOrDefault(ToggleState.DISABLED),
                requiredAction = requiredActionMapper.map(configuration?.requiredAction)
        )
    }
}
