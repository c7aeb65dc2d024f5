/*
 * Lists three PIN recovery modes with no data or behavior attached.
 */
package activation.sca

enum class PinRecoveryMode {
    PIN_AND_RESET,

    PIN_AND_RESUME,

    RESUME
}
