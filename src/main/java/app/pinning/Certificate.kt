/*
 * Pairs a pattern string with its list of pin strings.
 */
package app.pinning

data class Certificate(val pattern: String, val pins: List<String>)
