/*
 * Four toggle states; besides ENABLED and DISABLED, there are two separate off states.
 */
package app.betting

enum class ToggleState {
    ENABLED,
    SWITCH_OFF,
    ACTIVE_OFF,
    DISABLED
}
