/*
 * Lists the three states an action's status may take.
 */
package app.attestation

enum class ActionStatus {
    ENABLED, DISABLED, UNKNOWN
}
