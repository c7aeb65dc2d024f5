/*
 * Builds a season cache keyed by IDSportPair, whose misses are loaded through the resolver's
 * motorsport season loader.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.core.model.Season
import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.Companion.TTL_UNIT
import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.IDSportPair
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder
import org.cache2k.io.CacheLoader

/**
 * Class for cache entry for season
 */
internal class MotorsportSeasonCacheFactory(
        private val resolver: CrossRequestModelResolver
) : () -> Cache<IDSportPair, Season?> {

    override fun invoke(): Cache<IDSportPair, Season?> {
        // Null results are cached like any other value. Entries expire one TTL_UNIT after write,
        // and at most 500 are held, so adding a 501st entry evicts another one. The casts adapt
        // the untyped builder to the typed loader and cache.
        return Cache2kBuilder.forUnknownTypes()
                .permitNullValues(true)
                .expireAfterWrite(1, TTL_UNIT)
                .entryCapacity(500L)
                .loader(resolver.motorsportSeasonCacheLoader() as CacheLoader<Any, Any>)
                .build() as Cache<IDSportPair, Season?>
    }

}
