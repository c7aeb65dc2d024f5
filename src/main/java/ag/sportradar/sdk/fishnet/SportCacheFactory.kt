/*
 * Builds an indexed sport cache keyed by Long id, filled through the resolver's sport loader.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.core.model.Sport
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder
import org.cache2k.io.CacheLoader

/**
 * Class for cache eternal entry for sport
 */
internal class SportCacheFactory(
        private val resolver: CrossRequestModelResolver
) : () -> Cache<Long, IndexedModel<out Sport<*, *, *, *, *>>> {

    override fun invoke(): Cache<Long, IndexedModel<out Sport<*, *, *, *, *>>> {
        // Eternal entries never expire with time. With a capacity of 100, eviction is the only way
        // an entry leaves. Null values are not enabled here.
        return Cache2kBuilder.forUnknownTypes()
                .eternal(true)
                .entryCapacity(100L)
                .loader(resolver.sportCacheLoader() as CacheLoader<Any, Any>)
                .build() as Cache<Long, IndexedModel<out Sport<*, *, *, *, *>>>
    }

}
