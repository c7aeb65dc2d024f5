/*
 * Builds a team cache keyed by Long id, loading misses through the resolver's team loader.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.Companion.TTL_UNIT
import ag.sportradar.sdk.fishnet.model.FishnetTeam
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder
import org.cache2k.io.CacheLoader

/**
 * Class for cache entry for teams
 */
internal class TeamCacheFactory(
        private val resolver: CrossRequestModelResolver
) : () -> Cache<Long, FishnetTeam<*>?> {

    override fun invoke(): Cache<Long, FishnetTeam<*>?> {
        // Nulls may be cached. Entries expire after one TTL_UNIT, the shortest expiry here, and at
        // most 500 are held. The casts map the untyped builder onto the team types.
        return Cache2kBuilder.forUnknownTypes()
                .permitNullValues(true)
                .expireAfterWrite(1, TTL_UNIT)
                .entryCapacity(500L)
                .loader(resolver.teamCacheLoader() as CacheLoader<Any, Any>)
                .build() as Cache<Long, FishnetTeam<*>?>
    }

}
