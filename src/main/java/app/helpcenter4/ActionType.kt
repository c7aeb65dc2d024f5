/*
 * Enumerates two action kinds, each carrying a lowercase string key.
 */
package app.helpcenter4

enum class ActionType(val key: String) {
    CLICK("click"),
    RATE("rate")
}
