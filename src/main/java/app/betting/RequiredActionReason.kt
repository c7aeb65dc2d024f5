/*
 * Reasons a RequiredAction can carry; parcelled by constant name.
 */
package app.betting

enum class RequiredActionReason {
    GAMBLING_BLOCK,
    ODDS_SETTINGS,
    UNKNOWN
}
