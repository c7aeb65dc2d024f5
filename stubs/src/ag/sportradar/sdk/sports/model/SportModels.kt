// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// shared sport model types of the vendored event interfaces and details params.
package ag.sportradar.sdk.sports.model

import ag.sportradar.sdk.core.model.Event

/** Names of the properties a details request can load. */
enum class LoadingProperties

/** An event that involves a player. */
interface PlayerEvent<TPL>

/** An event where a player of team T was blocked; blocker is the blocking player. */
interface PlayerBlockedEvent<T, P> : Event<T>, PlayerEvent<P> {
    val blocker: P?
}

/** The card shown in a card event. */
interface Card
