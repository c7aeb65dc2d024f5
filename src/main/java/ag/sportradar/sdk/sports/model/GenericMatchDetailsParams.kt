/*
 * Builds a match-details request that is not tied to one sport. Each chosen LoadingProperties
 * value becomes a parameter keyed by its name, with the value true, and no parameter attributes
 * are added. withAll gathers the parameter names from the all() form of every sport's
 * match-details params and merges them into one map. It then turns each key back into a
 * LoadingProperties constant. That merged map is built lazily, on the first withAll call, and
 * reused after that.
 */
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.DetailsParams
import ag.sportradar.sdk.core.model.teammodels.MatchDetails
import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap
import ag.sportradar.sdk.sports.model.americanfootball.AmericanFootballMatchDetailsParams
import ag.sportradar.sdk.sports.model.aussierules.AussieRulesMatchDetailsParams
import ag.sportradar.sdk.sports.model.badminton.BadmintonMatchDetailsParams
import ag.sportradar.sdk.sports.model.bandy.BandyMatchDetailsParams
import ag.sportradar.sdk.sports.model.baseball.BaseballMatchDetailsParams
import ag.sportradar.sdk.sports.model.basketball.BasketballMatchDetailsParams
import ag.sportradar.sdk.sports.model.beachvolley.BeachVolleyMatchDetailsParams
import ag.sportradar.sdk.sports.model.darts.DartsMatchDetailsParams
import ag.sportradar.sdk.sports.model.fieldhockey.FieldHockeyMatchDetailsParams
import ag.sportradar.sdk.sports.model.floorball.FloorballMatchDetailsParams
import ag.sportradar.sdk.sports.model.futsal.FutsalMatchDetailsParams
import ag.sportradar.sdk.sports.model.handball.HandballMatchDetailsParams
import ag.sportradar.sdk.sports.model.icehockey.IceHockeyMatchDetailsParams
import ag.sportradar.sdk.sports.model.pesapallo.PesapalloMatchDetailsParams
import ag.sportradar.sdk.sports.model.rugby.RugbyMatchDetailsParams
import ag.sportradar.sdk.sports.model.snooker.SnookerMatchDetailsParams
import ag.sportradar.sdk.sports.model.soccer.SoccerMatchDetailsParams
import ag.sportradar.sdk.sports.model.squash.SquashMatchDetailsParams
import ag.sportradar.sdk.sports.model.tabletennis.TableTennisMatchDetailsParams
import ag.sportradar.sdk.sports.model.tennis.TennisMatchDetailsParams
import ag.sportradar.sdk.sports.model.volleyball.VolleyballMatchDetailsParams
import ag.sportradar.sdk.sports.model.waterpolo.WaterPoloMatchDetailsParams

class GenericMatchDetailsParams(vararg properties: LoadingProperties) : DetailsParams<MatchDetails<*, *>> {

    /**
     * Passing the same property twice yields one key, and passing none gives an empty map. For
     * example, two properties named A and B give {A=true, B=true}.
     */
    override val params: Map<String, Any?> = properties.map { it.name to true }.toMap()

    /**
     * Starts empty; this class never adds anything to it.
     */
    override val paramAttributes: LinkedMultiValueMap<String, KeyValue> = LinkedMultiValueMap()

    companion object {

        // Map + keeps the right-hand value when several sports share a parameter name, so each
        // name appears once in the merged map. Only the keys matter to withAll, which drops the
        // values. Each sport's params object is created once, inside this lazy block.
        private val allProperties: Map<String, Any?> by lazy {
            AmericanFootballMatchDetailsParams().all().params +
                    AussieRulesMatchDetailsParams().all().params +
                    BadmintonMatchDetailsParams().all().params +
                    BandyMatchDetailsParams().all().params +
                    BaseballMatchDetailsParams().all().params +
                    BasketballMatchDetailsParams().all().params +
                    BeachVolleyMatchDetailsParams().all().params +
                    DartsMatchDetailsParams().all().params +
                    FieldHockeyMatchDetailsParams().all().params +
                    FloorballMatchDetailsParams().all().params +
                    FutsalMatchDetailsParams().all().params +
                    HandballMatchDetailsParams().all().params +
                    IceHockeyMatchDetailsParams().all().params +
                    PesapalloMatchDetailsParams().all().params +
                    RugbyMatchDetailsParams().all().params +
                    SnookerMatchDetailsParams().all().params +
                    SoccerMatchDetailsParams().all().params +
                    SquashMatchDetailsParams().all().params +
                    TableTennisMatchDetailsParams().all().params +
                    TennisMatchDetailsParams().all().params +
                    VolleyballMatchDetailsParams().all().params +
                    WaterPoloMatchDetailsParams().all().params
        }

        // Every merged key must be the exact name of a LoadingProperties constant, or valueOf
        // throws IllegalArgumentException. The result requests every merged property, each with
        // the value true, in the merged map's key order.
        fun withAll(): GenericMatchDetailsParams =
            GenericMatchDetailsParams(*allProperties.entries.map { LoadingProperties.valueOf(it.key) }.toTypedArray())
    }
}
