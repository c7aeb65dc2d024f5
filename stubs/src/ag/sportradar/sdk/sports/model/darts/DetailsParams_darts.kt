// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// details params of one sport (darts), as the Generic*DetailsParams classes call them.
package ag.sportradar.sdk.sports.model.darts

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.MatchDetails
import ag.sportradar.sdk.core.model.teammodels.TeamDetails
import ag.sportradar.sdk.core.model.teammodels.TeamPlayerDetails
import ag.sportradar.sdk.core.model.teammodels.TeamSeasonDetails
import ag.sportradar.sdk.core.model.teammodels.TeamTournamentDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap

class DartsMatchDetailsParams : DetailsParams<MatchDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): DartsMatchDetailsParams = this
}

class DartsPlayerDetailsParams : DetailsParams<TeamPlayerDetails<*, *, *, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): DartsPlayerDetailsParams = this
}

class DartsSeasonDetailsParams : DetailsParams<TeamSeasonDetails<*>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): DartsSeasonDetailsParams = this
}

class DartsTeamDetailsParams : DetailsParams<TeamDetails<*, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): DartsTeamDetailsParams = this
}

class DartsTournamentDetailsParams : DetailsParams<TeamTournamentDetails<*, *, *>> {
    override val params: MutableMap<String, Boolean> = mutableMapOf()
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    /** Enables every loading property of the sport; the stand-in knows none, so params stay as they are. */
    fun all(): DartsTournamentDetailsParams = this
}
