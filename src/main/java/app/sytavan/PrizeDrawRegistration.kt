/*
 * Wraps one message string in a data class with value equality.
 */
package app.sytavan

data class PrizeDrawRegistration(
    val message: String
)
