/*
 * Builds an extended suggested action from its response, pairing a parsed state with the option
 * mapped by the injected deposit options mapper.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.SuggestedActionResponse
import deposit6.SuggestedActionExtended

class SuggestedActionMapper(private val depositOptionMapper: DepositOptionsMapper) {

    fun map(response: SuggestedActionResponse): SuggestedActionExtended {
        val state = try {
            // This is an exact, case-sensitive name match, and an unmatched name gives UNKNOWN.
            SuggestedActionExtended.SuggestedActionState.valueOf(response.state.orEmpty())
        } catch (e: IllegalArgumentException) {
            SuggestedActionExtended.SuggestedActionState.UNKNOWN
        }
        val option = depositOptionMapper.toDepositOption(response.option)
        return SuggestedActionExtended(state, option)
    }
}
