/*
 * Couples a PromoScreenAction with an itemId string, and instances compare equal by both values.
 */
package app.rentanex

import app.sytavan.PromoScreenAction

data class RentaNexActionUiModel(
    val action: PromoScreenAction,
    val itemId: String
)
