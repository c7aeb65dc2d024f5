/*
 * Enumerates game categories, and each category carries a type string.
 */
package app.betting

enum class GameCategory(val type: String) {
    LIVE("Live"),
    PAST("Past"),
    UPCOMING("Upcoming"),
    UNKNOWN("");
}
