/*
 * Contract for a labelled item carrying an on/off enabled flag.
 */
package app.analytics.shared

interface ToggleItem {
    val label: String
    val isEnabled: Boolean
}
