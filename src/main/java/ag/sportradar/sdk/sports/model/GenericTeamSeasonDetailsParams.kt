/*
 * Builds one request-parameter set for team season details that can switch on loading properties
 * from every sport at once. The companion merges the params maps of all sport-specific season
 * params objects into a lazily computed map, and withAll turns its keys back into
 * LoadingProperties to call the constructor. Each instance keeps two pieces of mutable state:
 * params, a name-to-flag map seeded from the constructor arguments, and paramAttributes, extra
 * key-value pairs grouped by property name. includePropertyParam writes to both and returns the
 * same instance, so calls can be chained.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.Match
import ag.sportradar.sdk.core.model.teammodels.TeamSeasonDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap
import ag.sportradar.sdk.sports.model.americanfootball.AmericanFootballSeasonDetailsParams
import ag.sportradar.sdk.sports.model.aussierules.AussieRulesSeasonDetailsParams
import ag.sportradar.sdk.sports.model.badminton.BadmintonSeasonDetailsParams
import ag.sportradar.sdk.sports.model.bandy.BandySeasonDetailsParams
import ag.sportradar.sdk.sports.model.baseball.BaseballSeasonDetailsParams
import ag.sportradar.sdk.sports.model.basketball.BasketballSeasonDetailsParams
import ag.sportradar.sdk.sports.model.beachvolley.BeachVolleySeasonDetailsParams
import ag.sportradar.sdk.sports.model.darts.DartsSeasonDetailsParams
import ag.sportradar.sdk.sports.model.fieldhockey.FieldHockeySeasonDetailsParams
import ag.sportradar.sdk.sports.model.floorball.FloorballSeasonDetailsParams
import ag.sportradar.sdk.sports.model.futsal.FutsalSeasonDetailsParams
import ag.sportradar.sdk.sports.model.handball.HandballSeasonDetailsParams
import ag.sportradar.sdk.sports.model.icehockey.IceHockeySeasonDetailsParams
import ag.sportradar.sdk.sports.model.pesapallo.PesapalloSeasonDetailsParams
import ag.sportradar.sdk.sports.model.rugby.RugbySeasonDetailsParams
import ag.sportradar.sdk.sports.model.snooker.SnookerSeasonDetailsParams
import ag.sportradar.sdk.sports.model.soccer.SoccerSeasonDetailsParams
import ag.sportradar.sdk.sports.model.squash.SquashSeasonDetailsParams
import ag.sportradar.sdk.sports.model.tabletennis.TableTennisSeasonDetailsParams
import ag.sportradar.sdk.sports.model.tennis.TennisSeasonDetailsParams
import ag.sportradar.sdk.sports.model.volleyball.VolleyballSeasonDetailsParams
import ag.sportradar.sdk.sports.model.waterpolo.WaterPoloSeasonDetailsParams

/**
 * GenericTeamSeasonDetailsParams
 *
 * This class provides a way to load all possible properties of the sport specific
 * season details params
 */
class GenericTeamSeasonDetailsParams(vararg properties : LoadingProperties) :
    DetailsParams<TeamSeasonDetails<out Match<*, *, *, *,*>>> {

    companion object {

        /**
         * Map plus keeps one entry per key, and the later operand wins, so a property name shared
         * by several sports appears only once. Because the map is lazy, the 22 objects are built
         * only on first access, and the result is then reused.
         */
        private val allProperties: Map<String, Any> by lazy {
            AmericanFootballSeasonDetailsParams().all().params +
                    AussieRulesSeasonDetailsParams().all().params +
                    BadmintonSeasonDetailsParams().all().params +
                    BandySeasonDetailsParams().all().params +
                    BaseballSeasonDetailsParams().all().params +
                    BasketballSeasonDetailsParams().all().params +
                    BeachVolleySeasonDetailsParams().all().params +
                    DartsSeasonDetailsParams().all().params +
                    FieldHockeySeasonDetailsParams().all().params +
                    FloorballSeasonDetailsParams().all().params +
                    FutsalSeasonDetailsParams().all().params +
                    HandballSeasonDetailsParams().all().params +
                    IceHockeySeasonDetailsParams().all().params +
                    PesapalloSeasonDetailsParams().all().params +
                    RugbySeasonDetailsParams().all().params +
                    SnookerSeasonDetailsParams().all().params +
                    SoccerSeasonDetailsParams().all().params +
                    SquashSeasonDetailsParams().all().params +
                    TableTennisSeasonDetailsParams().all().params +
                    TennisSeasonDetailsParams().all().params +
                    VolleyballSeasonDetailsParams().all().params +
                    WaterPoloSeasonDetailsParams().all().params
        }

        fun withAll(): GenericTeamSeasonDetailsParams {
            val params = allProperties.map {
                // Each merged key must be the exact name of a LoadingProperties constant,
                // otherwise valueOf fails and withAll throws instead of returning.
                LoadingProperties.valueOf(it.key)
            }.toTypedArray()
            // The spread operator passes the array as the vararg, so the result starts with every
            // merged name flagged true.
            return GenericTeamSeasonDetailsParams(*params)
        }
    }

    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()
    /**
     * Duplicate arguments collapse in toMap, e.g. (A, A, B) gives {A=true, B=true}. The copy to a
     * mutable map is what lets includePropertyParam add names later.
     */
    override val params: MutableMap<String, Boolean> =
            properties.map { Pair(it.name, true) }.toMap().toMutableMap()

    /**
     * Include a property param
     */
    fun includePropertyParam(property: LoadingProperties,
                             paramName: String,
                             paramValue: Any) : GenericTeamSeasonDetailsParams {
        // Flags the property even if the constructor did not receive it, so adding an attribute
        // also enables loading that property.
        this.params[property.name] =  true
        // Attributes are grouped under the property name, the same key used in params, which keeps
        // each attribute tied to its flag.
        this.paramAttributes.add(property.name, KeyValue(paramName, paramValue))
        return this
    }
}
