/*
 * Declares a single no-argument check that is answered with true or false.
 */
package session

interface AvailabilityCheck {
    fun isAvailable(): Boolean
}
