/*
 * Collects the player loading properties of every sport into one team-player-details request, so a
 * caller does not have to pick a sport first. The constructor seeds name-to-true flags, and
 * includePropertyParam turns a flag on and records an argument for it in the multi-value map.
 * withAll lazily merges the flag maps from each sport's player details params, keeps only the
 * distinct names, and rebuilds them as LoadingProperties through the constructor.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.TeamPlayerDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap
import ag.sportradar.sdk.sports.model.americanfootball.AmericanFootballPlayerDetailsParams
import ag.sportradar.sdk.sports.model.aussierules.AussieRulesPlayerDetailsParams
import ag.sportradar.sdk.sports.model.badminton.BadmintonPlayerDetailsParams
import ag.sportradar.sdk.sports.model.bandy.BandyPlayerDetailsParams
import ag.sportradar.sdk.sports.model.baseball.BaseballPlayerDetailsParams
import ag.sportradar.sdk.sports.model.basketball.BasketballPlayerDetailsParams
import ag.sportradar.sdk.sports.model.beachvolley.BeachVolleyPlayerDetailsParams
import ag.sportradar.sdk.sports.model.darts.DartsPlayerDetailsParams
import ag.sportradar.sdk.sports.model.fieldhockey.FieldHockeyPlayerDetailsParams
import ag.sportradar.sdk.sports.model.floorball.FloorballPlayerDetailsParams
import ag.sportradar.sdk.sports.model.futsal.FutsalPlayerDetailsParams
import ag.sportradar.sdk.sports.model.handball.HandballPlayerDetailsParams
import ag.sportradar.sdk.sports.model.icehockey.IceHockeyPlayerDetailsParams
import ag.sportradar.sdk.sports.model.pesapallo.PesapalloPlayerDetailsParams
import ag.sportradar.sdk.sports.model.rugby.RugbyPlayerDetailsParams
import ag.sportradar.sdk.sports.model.snooker.SnookerPlayerDetailsParams
import ag.sportradar.sdk.sports.model.soccer.SoccerPlayerDetailsParams
import ag.sportradar.sdk.sports.model.squash.SquashPlayerDetailsParams
import ag.sportradar.sdk.sports.model.volleyball.VolleyballPlayerDetailsParams
import ag.sportradar.sdk.sports.model.waterpolo.WaterPoloPlayerDetailsParams

class GenericTeamPlayerDetailsParams(
    vararg properties: LoadingProperties
) : DetailsParams<TeamPlayerDetails<*, *, *, *, *>> {

    /**
     * Maps each property name to true. Duplicates merge into one key and an empty call yields an
     * empty map. The map stays mutable because includePropertyParam writes into it after
     * construction.
     */
    override val params = properties.map { it.name to true }.toMap().toMutableMap()

    /**
     * Holds the named arguments per property name in the order includePropertyParam added them.
     */
    override val paramAttributes = LinkedMultiValueMap<String, KeyValue>()

    /**
     * Turns the property on and appends paramName/paramValue under its name, so each argument sits
     * beside a set flag. Repeated calls pile up values instead of overwriting them. It returns the
     * same instance so calls can be chained.
     */
    fun includePropertyParam(property: LoadingProperties, paramName: String, paramValue: Any): GenericTeamPlayerDetailsParams {
        params[property.name] = true
        paramAttributes.add(property.name, KeyValue(paramName, paramValue))
        return this
    }

    companion object {
        // Union of the loading properties of every sport's player details params
        private val allProperties by lazy {
            // Each `all()` result is combined with +, which keeps one key per property name across
            // sports. It is evaluated once on first use and cached afterwards.
            AmericanFootballPlayerDetailsParams().all().params +
                    AussieRulesPlayerDetailsParams().all().params +
                    BadmintonPlayerDetailsParams().all().params +
                    BandyPlayerDetailsParams().all().params +
                    BaseballPlayerDetailsParams().all().params +
                    BasketballPlayerDetailsParams().all().params +
                    BeachVolleyPlayerDetailsParams().all().params +
                    DartsPlayerDetailsParams().all().params +
                    FieldHockeyPlayerDetailsParams().all().params +
                    FloorballPlayerDetailsParams().all().params +
                    FutsalPlayerDetailsParams().all().params +
                    HandballPlayerDetailsParams().all().params +
                    IceHockeyPlayerDetailsParams().all().params +
                    PesapalloPlayerDetailsParams().all().params +
                    RugbyPlayerDetailsParams().all().params +
                    SnookerPlayerDetailsParams().all().params +
                    SoccerPlayerDetailsParams().all().params +
                    SquashPlayerDetailsParams().all().params +
                    VolleyballPlayerDetailsParams().all().params +
                    WaterPoloPlayerDetailsParams().all().params
        }

        /**
         * Every merged key becomes a constructor argument whatever its value. A name that
         * LoadingProperties.valueOf cannot resolve makes the whole call fail instead of being
         * skipped.
         */
        fun withAll(): GenericTeamPlayerDetailsParams = GenericTeamPlayerDetailsParams(
            *allProperties.keys.map { LoadingProperties.valueOf(it) }.toTypedArray()
        )
    }
}
