/*
 * Collects team tournament details loading properties from every supported sport into one
 * parameter object. On first use, the companion builds a merged map from each sport's tournament
 * params after all(). withAll then converts every key back into a LoadingProperties value before
 * calling the vararg constructor. Each instance holds params, which marks requested property names
 * as true, and paramAttributes, which stores extra key-value arguments under those same names.
 * includePropertyParam updates both together and hands back the receiver, allowing a chain of
 * calls on one object.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.Match
import ag.sportradar.sdk.core.model.teammodels.TeamTournamentDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap
import ag.sportradar.sdk.sports.model.americanfootball.AmericanFootballTournamentDetailsParams
import ag.sportradar.sdk.sports.model.aussierules.AussieRulesTournamentDetailsParams
import ag.sportradar.sdk.sports.model.badminton.BadmintonTournamentDetailsParams
import ag.sportradar.sdk.sports.model.bandy.BandyTournamentDetailsParams
import ag.sportradar.sdk.sports.model.baseball.BaseballTournamentDetailsParams
import ag.sportradar.sdk.sports.model.basketball.BasketballTournamentDetailsParams
import ag.sportradar.sdk.sports.model.beachvolley.BeachVolleyTournamentDetailsParams
import ag.sportradar.sdk.sports.model.darts.DartsTournamentDetailsParams
import ag.sportradar.sdk.sports.model.fieldhockey.FieldHockeyTournamentDetailsParams
import ag.sportradar.sdk.sports.model.floorball.FloorballTournamentDetailsParams
import ag.sportradar.sdk.sports.model.futsal.FutsalTournamentDetailsParams
import ag.sportradar.sdk.sports.model.handball.HandballTournamentDetailsParams
import ag.sportradar.sdk.sports.model.icehockey.IceHockeyTournamentDetailsParams
import ag.sportradar.sdk.sports.model.pesapallo.PesapalloTournamentDetailsParams
import ag.sportradar.sdk.sports.model.rugby.RugbyTournamentDetailsParams
import ag.sportradar.sdk.sports.model.snooker.SnookerTournamentDetailsParams
import ag.sportradar.sdk.sports.model.soccer.SoccerTournamentDetailsParams
import ag.sportradar.sdk.sports.model.squash.SquashTournamentDetailsParams
import ag.sportradar.sdk.sports.model.tabletennis.TableTennisTournamentDetailsParams
import ag.sportradar.sdk.sports.model.tennis.TennisTournamentDetailsParams
import ag.sportradar.sdk.sports.model.volleyball.VolleyballTournamentDetailsParams
import ag.sportradar.sdk.sports.model.waterpolo.WaterPoloTournamentDetailsParams

/**
 * GenericTeamTournamentDetailsParams
 *
 * This class provides a collection of all tournament details related loading property constants
 * as well as details param attributes that can be added to the params
 */
class GenericTeamTournamentDetailsParams(vararg properties : LoadingProperties) :
    DetailsParams<TeamTournamentDetails<out Match<*, *, *, *,*>, *, *>> {

    companion object {

        /**
         * Built at most once by lazy, whose default mode synchronizes the first computation. The
         * chained plus calls fold 22 maps, so a key present in more than one sport is kept once,
         * with the value from the right-most map.
         */
        private val allProperties: Map<String, Any> by lazy {
            AmericanFootballTournamentDetailsParams().all().params +
                    AussieRulesTournamentDetailsParams().all().params +
                    BadmintonTournamentDetailsParams().all().params +
                    BandyTournamentDetailsParams().all().params +
                    BaseballTournamentDetailsParams().all().params +
                    BasketballTournamentDetailsParams().all().params +
                    BeachVolleyTournamentDetailsParams().all().params +
                    DartsTournamentDetailsParams().all().params +
                    FieldHockeyTournamentDetailsParams().all().params +
                    FloorballTournamentDetailsParams().all().params +
                    FutsalTournamentDetailsParams().all().params +
                    HandballTournamentDetailsParams().all().params +
                    IceHockeyTournamentDetailsParams().all().params +
                    PesapalloTournamentDetailsParams().all().params +
                    RugbyTournamentDetailsParams().all().params +
                    SnookerTournamentDetailsParams().all().params +
                    SoccerTournamentDetailsParams().all().params +
                    SquashTournamentDetailsParams().all().params +
                    TableTennisTournamentDetailsParams().all().params +
                    TennisTournamentDetailsParams().all().params +
                    VolleyballTournamentDetailsParams().all().params +
                    WaterPoloTournamentDetailsParams().all().params
        }

        fun withAll(): GenericTeamTournamentDetailsParams {
            val params = allProperties.map {
                // valueOf needs every merged key to match a LoadingProperties constant name
                // exactly; a key with no such constant stops withAll with an exception.
                LoadingProperties.valueOf(it.key)
            }.toTypedArray()

            // The array is spread into the vararg, so every merged name ends up flagged true in
            // the new instance's params.
            return GenericTeamTournamentDetailsParams(*params)
        }
    }

    /**
     * Starts empty; in this class only includePropertyParam fills it.
     */
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()
    /**
     * Built from the constructor arguments only, with repeats folded into one key; with no
     * arguments the map is empty. It is copied to a mutable map so later calls can add names.
     */
    override val params: MutableMap<String, Boolean> =
            properties.map { Pair(it.name, true) }.toMap().toMutableMap()

    /**
     * Include a property param
     */
    fun includePropertyParam(property: LoadingProperties,
                             paramName: String,
                             paramValue: Any) : GenericTeamTournamentDetailsParams {
        // The property is flagged regardless of the constructor arguments, so an attribute added
        // here also turns its property on.
        this.params[property.name] =  true
        this.paramAttributes.add(property.name, KeyValue(paramName, paramValue))
        // Returning the same object, not a copy, means every chained call mutates one shared
        // instance.
        return this
    }
}
