/*
 * Builds a category cache keyed by Long id, whose misses are filled on demand through the
 * resolver's category loader.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.Companion.TTL_UNIT
import ag.sportradar.sdk.fishnet.model.FishnetCategory
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder
import org.cache2k.io.CacheLoader

/**
 * Class for cache entry for category
 */
internal class CategoryCacheFactory(
        private val resolver: CrossRequestModelResolver
) : () -> Cache<Long, FishnetCategory?> {

    override fun invoke(): Cache<Long, FishnetCategory?> {
        // Null values are allowed, so a load that finds no category is cached as well. Entries
        // expire five TTL_UNIT after write, and no entry capacity is set here. The builder has no
        // type parameters, so the loader and the built cache are cast to the wanted types.
        return Cache2kBuilder.forUnknownTypes()
                .permitNullValues(true)
                .expireAfterWrite(5L, TTL_UNIT)
                .loader(resolver.categoryLoader() as CacheLoader<Any, Any>)
                .build() as Cache<Long, FishnetCategory?>
    }

}
