/*
 * Exposes two separate Long time readings behind one interface, and implementations choose their
 * sources.
 */
package session

interface Clock {
    fun getCurrentTimeMillis(): Long
    fun elapsedRealtime(): Long
}
