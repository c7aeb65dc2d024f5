/*
 * Builds a team-details request in which any loading property from any sport can be switched on,
 * not just one sport's set. The constructor turns the given properties into name-to-true flags,
 * and includePropertyParam can later add a flag plus a named argument for it. Both maps are
 * exposed through DetailsParams, so whoever builds the request reads them after the builder calls
 * are done. withAll gathers the property names declared by each sport's own team details params
 * and turns them back into LoadingProperties.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.TeamDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap
import ag.sportradar.sdk.sports.model.americanfootball.AmericanFootballTeamDetailsParams
import ag.sportradar.sdk.sports.model.aussierules.AussieRulesTeamDetailsParams
import ag.sportradar.sdk.sports.model.badminton.BadmintonTeamDetailsParams
import ag.sportradar.sdk.sports.model.bandy.BandyTeamDetailsParams
import ag.sportradar.sdk.sports.model.baseball.BaseballTeamDetailsParams
import ag.sportradar.sdk.sports.model.basketball.BasketballTeamDetailsParams
import ag.sportradar.sdk.sports.model.beachvolley.BeachVolleyTeamDetailsParams
import ag.sportradar.sdk.sports.model.darts.DartsTeamDetailsParams
import ag.sportradar.sdk.sports.model.fieldhockey.FieldHockeyTeamDetailsParams
import ag.sportradar.sdk.sports.model.floorball.FloorballTeamDetailsParams
import ag.sportradar.sdk.sports.model.futsal.FutsalTeamDetailsParams
import ag.sportradar.sdk.sports.model.handball.HandballTeamDetailsParams
import ag.sportradar.sdk.sports.model.icehockey.IceHockeyTeamDetailsParams
import ag.sportradar.sdk.sports.model.pesapallo.PesapalloTeamDetailsParams
import ag.sportradar.sdk.sports.model.rugby.RugbyTeamDetailsParams
import ag.sportradar.sdk.sports.model.snooker.SnookerTeamDetailsParams
import ag.sportradar.sdk.sports.model.soccer.SoccerTeamDetailsParams
import ag.sportradar.sdk.sports.model.squash.SquashTeamDetailsParams
import ag.sportradar.sdk.sports.model.tabletennis.TableTennisTeamDetailsParams
import ag.sportradar.sdk.sports.model.tennis.TennisTeamDetailsParams
import ag.sportradar.sdk.sports.model.volleyball.VolleyballTeamDetailsParams
import ag.sportradar.sdk.sports.model.waterpolo.WaterPoloTeamDetailsParams

class GenericTeamDetailsParams(
    vararg properties: LoadingProperties
) : DetailsParams<TeamDetails<*, *>> {

    /**
     * Keys are the enum-style names of the properties, e.g. passing two properties A and B gives
     * {"A" to true, "B" to true}. A property passed twice collapses into one entry. With no
     * arguments the map starts empty. It is mutable so that includePropertyParam can add to it
     * later.
     */
    override val params = properties.map { it.name to true }.toMap().toMutableMap()

    /**
     * Extra arguments grouped by property name, filled only through includePropertyParam.
     */
    override val paramAttributes = LinkedMultiValueMap<String, KeyValue>()

    /**
     * Sets the property's flag as well as storing the argument, so an argument is never recorded
     * for a property that stays off. Calling it again for the same property appends another
     * KeyValue rather than replacing the first. It returns this so calls can be chained.
     */
    fun includePropertyParam(property: LoadingProperties, paramName: String, paramValue: Any): GenericTeamDetailsParams {
        params[property.name] = true
        paramAttributes.add(property.name, KeyValue(paramName, paramValue))
        return this
    }

    companion object {
        // Union of the loading properties of every sport's team details params
        private val allProperties by lazy {
            // Adding maps with + keeps each key once, and on a clash the later map's value wins.
            // This is built on the first withAll call and then reused.
            AmericanFootballTeamDetailsParams().all().params +
                    AussieRulesTeamDetailsParams().all().params +
                    BadmintonTeamDetailsParams().all().params +
                    BandyTeamDetailsParams().all().params +
                    BaseballTeamDetailsParams().all().params +
                    BasketballTeamDetailsParams().all().params +
                    BeachVolleyTeamDetailsParams().all().params +
                    DartsTeamDetailsParams().all().params +
                    FieldHockeyTeamDetailsParams().all().params +
                    FloorballTeamDetailsParams().all().params +
                    FutsalTeamDetailsParams().all().params +
                    HandballTeamDetailsParams().all().params +
                    IceHockeyTeamDetailsParams().all().params +
                    PesapalloTeamDetailsParams().all().params +
                    RugbyTeamDetailsParams().all().params +
                    SnookerTeamDetailsParams().all().params +
                    SoccerTeamDetailsParams().all().params +
                    SquashTeamDetailsParams().all().params +
                    TableTennisTeamDetailsParams().all().params +
                    TennisTeamDetailsParams().all().params +
                    VolleyballTeamDetailsParams().all().params +
                    WaterPoloTeamDetailsParams().all().params
        }

        /**
         * Only the keys are used, whatever their flag values. valueOf turns each name back into a
         * LoadingProperties constant, so a sport class that reports a name with no matching
         * constant makes this call throw.
         */
        fun withAll(): GenericTeamDetailsParams = GenericTeamDetailsParams(
            *allProperties.keys.map { LoadingProperties.valueOf(it) }.toTypedArray()
        )
    }
}
