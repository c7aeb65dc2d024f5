/*
 * Enumerates disclaimer types, from terminal and temporary blockers to warning and info, plus
 * UNKNOWN.
 */
package deposit6

enum class DisclaimerType {
    TERMINAL_BLOCKER,
    TEMP_BLOCKER,
    WARNING,
    INFO,
    UNKNOWN
}
