/*
 * Minimal contract for persisting boolean flags by string key, with a presence check and a full
 * wipe.
 */
package app.storage

interface KeyValueStore {
    fun setFlag(key: String, value: Boolean)
    fun contains(key: String): Boolean
    fun clean()
}
