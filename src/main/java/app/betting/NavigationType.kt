/*
 * Lists the navigation kinds a Game can carry, and there are two values.
 */
package app.betting

enum class NavigationType {
    NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION,
    UNKNOWN;
}
