/*
 * Polling is either off, or on with an interval in milliseconds.
 */
package cydeto

sealed class PollingState {
    data object Disabled : PollingState()
    data class Enabled(val intervalMs: Long) : PollingState()
}
