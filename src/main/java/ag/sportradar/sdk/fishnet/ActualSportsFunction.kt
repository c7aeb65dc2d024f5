package ag.sportradar.sdk.fishnet

import ag.sportradar.sdk.core.model.Sport

/**
 * Supplies the list of all sports known to the resolver
 */
internal class ActualSportsFunction(
        private val resolver: CrossRequestModelResolver
) : () -> List<Sport<*, *, *, *, *>> {

    /**
     * Each call asks the resolver again; nothing is kept between calls.
     */
    override fun invoke(): List<Sport<*, *, *, *, *>> {
        return resolver.getAllSports()
    }

}
