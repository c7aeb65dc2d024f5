/*
 * Carries one message string; two instances are equal when their messages match.
 */
package app.sytavan

data class PromoClaimGift(
    val message: String
)
