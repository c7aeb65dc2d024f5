// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// details params of one sport (tennis), as the Generic*DetailsParams classes call them.
package ag.sportradar.sdk.sports.model.tennis

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.MatchDetails
import ag.sportradar.sdk.core.model.teammodels.TeamDetails
import ag.sportradar.sdk.core.model.teammodels.TeamSeasonDetails
import ag.sportradar.sdk.core.model.teammodels.TeamTournamentDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap

class TennisMatchDetailsParams : DetailsParams<MatchDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): TennisMatchDetailsParams = this
}

class TennisSeasonDetailsParams : DetailsParams<TeamSeasonDetails<*>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): TennisSeasonDetailsParams = this
}

class TennisTeamDetailsParams : DetailsParams<TeamDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): TennisTeamDetailsParams = this
}

class TennisTournamentDetailsParams : DetailsParams<TeamTournamentDetails<*, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): TennisTournamentDetailsParams = this
}
