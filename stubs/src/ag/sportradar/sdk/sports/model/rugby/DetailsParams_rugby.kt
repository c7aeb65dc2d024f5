// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// details params of one sport (rugby), as the Generic*DetailsParams classes call them.
package ag.sportradar.sdk.sports.model.rugby

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.MatchDetails
import ag.sportradar.sdk.core.model.teammodels.TeamDetails
import ag.sportradar.sdk.core.model.teammodels.TeamPlayerDetails
import ag.sportradar.sdk.core.model.teammodels.TeamSeasonDetails
import ag.sportradar.sdk.core.model.teammodels.TeamTournamentDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap

class RugbyMatchDetailsParams : DetailsParams<MatchDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): RugbyMatchDetailsParams = this
}

class RugbyPlayerDetailsParams : DetailsParams<TeamPlayerDetails<*, *, *, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): RugbyPlayerDetailsParams = this
}

class RugbySeasonDetailsParams : DetailsParams<TeamSeasonDetails<*>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): RugbySeasonDetailsParams = this
}

class RugbyTeamDetailsParams : DetailsParams<TeamDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): RugbyTeamDetailsParams = this
}

class RugbyTournamentDetailsParams : DetailsParams<TeamTournamentDetails<*, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): RugbyTournamentDetailsParams = this
}
