// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// details params of one sport (icehockey), as the Generic*DetailsParams classes call them.
package ag.sportradar.sdk.sports.model.icehockey

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.MatchDetails
import ag.sportradar.sdk.core.model.teammodels.TeamDetails
import ag.sportradar.sdk.core.model.teammodels.TeamPlayerDetails
import ag.sportradar.sdk.core.model.teammodels.TeamSeasonDetails
import ag.sportradar.sdk.core.model.teammodels.TeamTournamentDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap

class IceHockeyMatchDetailsParams : DetailsParams<MatchDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): IceHockeyMatchDetailsParams = this
}

class IceHockeyPlayerDetailsParams : DetailsParams<TeamPlayerDetails<*, *, *, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): IceHockeyPlayerDetailsParams = this
}

class IceHockeySeasonDetailsParams : DetailsParams<TeamSeasonDetails<*>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): IceHockeySeasonDetailsParams = this
}

class IceHockeyTeamDetailsParams : DetailsParams<TeamDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): IceHockeyTeamDetailsParams = this
}

class IceHockeyTournamentDetailsParams : DetailsParams<TeamTournamentDetails<*, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): IceHockeyTournamentDetailsParams = this
}
