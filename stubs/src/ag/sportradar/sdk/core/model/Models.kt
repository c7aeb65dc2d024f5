// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// core model types referenced by the vendored SDK classes (no members are called on them).
package ag.sportradar.sdk.core.model

import ag.sportradar.sdk.core.util.KeyValue
import ag.sportradar.sdk.core.util.LinkedMultiValueMap

/** An event of a match, for one contester type. */
interface Event<out T>

/** A sport; the last type parameter is its controller type. */
abstract class Sport<out A, out B, out C, out D, CTRL>

/** A season, with the sport it belongs to. */
interface Season {
    val sport: Sport<*, *, *, *, *>
}

interface TournamentStage

interface ContesterCoordinate<T>

/** Options for loading details of a model: enabled property names and their extra attributes. */
interface DetailsParams<T> {
    val params: Map<String, Any?>
    val paramAttributes: LinkedMultiValueMap<String, KeyValue>
}
