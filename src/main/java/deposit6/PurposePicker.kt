/*
 * Holds the purposes to choose from and an optional default disclaimer, which is null when absent.
 */
package deposit6

data class PurposePicker(val purposes: List<Purpose> = emptyList(), val defaultDisclaimer: Disclaimer? = null)
