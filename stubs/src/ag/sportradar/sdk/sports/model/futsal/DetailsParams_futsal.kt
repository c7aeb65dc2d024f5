// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// details params of one sport (futsal), as the Generic*DetailsParams classes call them.
package ag.sportradar.sdk.sports.model.futsal

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.MatchDetails
import ag.sportradar.sdk.core.model.teammodels.TeamDetails
import ag.sportradar.sdk.core.model.teammodels.TeamPlayerDetails
import ag.sportradar.sdk.core.model.teammodels.TeamSeasonDetails
import ag.sportradar.sdk.core.model.teammodels.TeamTournamentDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap

class FutsalMatchDetailsParams : DetailsParams<MatchDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): FutsalMatchDetailsParams = this
}

class FutsalPlayerDetailsParams : DetailsParams<TeamPlayerDetails<*, *, *, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): FutsalPlayerDetailsParams = this
}

class FutsalSeasonDetailsParams : DetailsParams<TeamSeasonDetails<*>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): FutsalSeasonDetailsParams = this
}

class FutsalTeamDetailsParams : DetailsParams<TeamDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): FutsalTeamDetailsParams = this
}

class FutsalTournamentDetailsParams : DetailsParams<TeamTournamentDetails<*, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): FutsalTournamentDetailsParams = this
}
