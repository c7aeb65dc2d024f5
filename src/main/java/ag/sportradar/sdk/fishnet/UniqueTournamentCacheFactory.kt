/*
 * Builds a unique tournament cache keyed by Long id, loading misses through the resolver's unique
 * tournament loader.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.Companion.TTL_UNIT
import ag.sportradar.sdk.fishnet.model.FishnetTournament
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder
import org.cache2k.io.CacheLoader

/**
 * Class for cache entry for unique tournaments
 */
internal class UniqueTournamentCacheFactory(
        private val resolver: CrossRequestModelResolver
) : () -> Cache<Long, FishnetTournament?> {

    override fun invoke(): Cache<Long, FishnetTournament?> {
        // Null results are cached too. Entries expire five TTL_UNIT after write, and up to 5000
        // are held, as in the stage cache. The casts adapt the untyped builder to the tournament
        // types.
        return Cache2kBuilder.forUnknownTypes()
                .permitNullValues(true)
                .expireAfterWrite(5L, TTL_UNIT)
                .entryCapacity(5000L)
                .loader(resolver.uniqueTournamentCacheLoader() as CacheLoader<Any, Any>)
                .build() as Cache<Long, FishnetTournament?>
    }

}
