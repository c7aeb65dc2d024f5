/*
 * Contract for string key-value storage, usable with `[]`, assignment and `in`.
 */
package app.storage2

interface KeyValueStorage {
    operator fun contains(key: String): Boolean
    operator fun set(key: String, value: String)
    operator fun get(key: String): String
    fun delete(key: String)
}
