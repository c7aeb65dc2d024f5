/*
 * Builds a tournament stage cache keyed by IDSportPair, loading misses through the resolver's
 * stage loader.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.core.model.TournamentStage
import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.Companion.TTL_UNIT
import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.IDSportPair
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder
import org.cache2k.io.CacheLoader

/**
 * Class for cache entry for stage
 */
internal class StageCacheFactory(
        private val resolver: CrossRequestModelResolver
) : () -> Cache<IDSportPair, TournamentStage?> {

    override fun invoke(): Cache<IDSportPair, TournamentStage?> {
        // Null stages are cached, so a repeated lookup of a missing stage does not reload within
        // the expiry. Entries expire five TTL_UNIT after write. Up to 5000 are held, which is ten
        // times the player and team limit.
        return Cache2kBuilder.forUnknownTypes()
                .permitNullValues(true)
                .expireAfterWrite(5L, TTL_UNIT)
                .entryCapacity(5000L)
                .loader(resolver.stageCacheLoader() as CacheLoader<Any, Any>)
                .build() as Cache<IDSportPair, TournamentStage?>
    }

}
