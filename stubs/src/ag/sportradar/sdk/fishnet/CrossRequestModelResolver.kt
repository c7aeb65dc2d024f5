// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the fishnet model resolver whose loaders feed the model caches. This stand-in has no fishnet
// backend: its loaders fail and it knows the sports of the vendored controllers.
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.core.model.Season
import ag.sportradar.sdk.core.model.Sport
import ag.sportradar.sdk.core.model.TournamentStage
import ag.sportradar.sdk.fishnet.model.FishnetCategory
import ag.sportradar.sdk.fishnet.model.FishnetTeam
import ag.sportradar.sdk.fishnet.model.FishnetTeamPlayer
import ag.sportradar.sdk.fishnet.model.FishnetTournament
import ag.sportradar.sdk.sports.model.cycling.Cycling
import ag.sportradar.sdk.sports.model.motorsport.formulaone.FormulaOne
import ag.sportradar.sdk.sports.model.motorsport.nascar.Nascar
import ag.sportradar.sdk.sports.model.motorsport.rally.Rally
import ag.sportradar.sdk.sports.model.pesapallo.Pesapallo
import ag.sportradar.sdk.sports.model.soccer.Soccer
import ag.sportradar.sdk.sports.model.tennis.Tennis
import org.cache2k.io.CacheLoader
import java.util.concurrent.TimeUnit

class CrossRequestModelResolver {

    /** Cache key of models that are looked up by id within a sport. */
    data class IDSportPair(val id: Long, val sport: Sport<*, *, *, *, *>)

    fun getAllSports(): List<Sport<*, *, *, *, *>> =
        listOf(Soccer, Tennis, FormulaOne, Rally, Nascar, Cycling, Pesapallo)

    fun categoryLoader(): CacheLoader<Long, FishnetCategory?> = noBackendLoader()

    fun motorsportSeasonCacheLoader(): CacheLoader<IDSportPair, Season?> = noBackendLoader()

    fun playerCacheLoader(): CacheLoader<IDSportPair, FishnetTeamPlayer<*>?> = noBackendLoader()

    fun sportCacheLoader(): CacheLoader<Long, IndexedModel<out Sport<*, *, *, *, *>>?> = noBackendLoader()

    fun stageCacheLoader(): CacheLoader<IDSportPair, TournamentStage?> = noBackendLoader()

    fun teamCacheLoader(): CacheLoader<Long, FishnetTeam<*>?> = noBackendLoader()

    fun uniqueTournamentCacheLoader(): CacheLoader<Long, FishnetTournament?> = noBackendLoader()

    /** There is no fishnet backend here: loading any key fails. */
    private fun <K, V> noBackendLoader(): CacheLoader<K, V> =
        CacheLoader { key -> throw UnsupportedOperationException("no fishnet backend for $key") }

    companion object {
        /** Unit of the cache expiry times. */
        val TTL_UNIT: TimeUnit = TimeUnit.MINUTES
    }
}

/** A model with its position in the list it came from. */
data class IndexedModel<T>(val index: Int, val model: T)
