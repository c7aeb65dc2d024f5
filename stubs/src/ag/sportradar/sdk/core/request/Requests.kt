// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// request types the http requests implement.
package ag.sportradar.sdk.core.request

/** A request that gives one response when called. */
interface Request<T> {
    fun call(): T
}

/** Marks requests that go over the network. */
interface NetworkRequest
