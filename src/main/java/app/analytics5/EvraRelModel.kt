/*
 * Pairs a string id with a number of decimal places.
 */
package app.analytics5

data class EvraRelModel(
    val id: String,
    val decimalPlaces: Int
)
