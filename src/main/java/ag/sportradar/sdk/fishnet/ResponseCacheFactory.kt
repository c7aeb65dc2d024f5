/*
 * Builds a String-to-Boolean cache with no loader, so entries exist only once callers put them.
 */
package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.fishnet.CrossRequestModelResolver.Companion.TTL_UNIT
import org.cache2k.Cache
import org.cache2k.Cache2kBuilder

/**
 *  Builds the response cache keyed by string
 */
internal object ResponseCacheFactory : () -> Cache<String, Boolean>  {

    override fun invoke(): Cache<String, Boolean> {
        // The anonymous subclass gives the builder its generic types. Entries expire five TTL_UNIT
        // after write.
        return object : Cache2kBuilder<String, Boolean>() {}
                        .expireAfterWrite(5L, TTL_UNIT)
                        .build()
    }

}
