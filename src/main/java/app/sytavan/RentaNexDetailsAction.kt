package app.sytavan

/**
 * itemId is separate from RentaNexDetails.id, and nothing here requires them to match.
 */
data class RentaNexDetailsAction(
    val name: PromoScreenAction,
    val itemId: String,
)
