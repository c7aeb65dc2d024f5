/*
 * Enumerates button actions: navigating to the football dashboard, or UNKNOWN.
 */
package app.votes

enum class ActionType {
    NAVIGATE_TO_FOOTBALL_DASHBOARD,
    UNKNOWN,
}
