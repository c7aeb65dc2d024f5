/*
 * Holds verified and not-verified counts, both defaulting to zero.
 */
package deposit6

data class MaxCards(
    val verified: Int = 0,
    val notVerified: Int = 0,
)
