/*
 * Pairs a PromoNavigationTarget name with an itemId string.
 */
package app.sytavan

data class RentaNexAction(
    val name: PromoNavigationTarget,
    val itemId: String
)
