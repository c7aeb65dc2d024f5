// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the key/value pair and multi-value map used by the details params.
package ag.sportradar.sdk.core.util

data class KeyValue(val key: String, val value: Any)

/** A map from a key to the list of values added under it, in insertion order. */
class LinkedMultiValueMap<K, V> : LinkedHashMap<K, MutableList<V>>() {
    fun add(key: K, value: V) {
        getOrPut(key) { mutableListOf() }.add(value)
    }
}
