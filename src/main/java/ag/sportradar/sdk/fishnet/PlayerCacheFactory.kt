/*
 * Builds a player cache keyed by IDSportPair, whose misses are loaded through the resolver's
 * player loader and cached for later calls.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.Companion.TTL_UNIT
import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.IDSportPair
import ag.sportradar.sdk.fishnet.model.FishnetTeamPlayer
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder
import org.cache2k.io.CacheLoader

/**
 * Class for cache entry for players
 */
internal class PlayerCacheFactory(
        private val resolver: CrossRequestModelResolver
) : () -> Cache<IDSportPair, FishnetTeamPlayer<*>?> {

    override fun invoke(): Cache<IDSportPair, FishnetTeamPlayer<*>?> {
        // Nulls are allowed, so a player the loader cannot find is stored as null rather than
        // reloaded on each miss. Entries expire one TTL_UNIT after write, with a limit of 500
        // entries. The casts bridge the builder's unknown types.
        return Cache2kBuilder.forUnknownTypes()
                .permitNullValues(true)
                .expireAfterWrite(1, TTL_UNIT)
                .entryCapacity(500L)
                .loader(resolver.playerCacheLoader() as CacheLoader<Any, Any>)
                .build() as Cache<IDSportPair, FishnetTeamPlayer<*>?>
    }

}
