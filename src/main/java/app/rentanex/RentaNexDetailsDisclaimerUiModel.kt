/*
 * Description, highlight, url and navigationId strings plus a PromoLinkTarget, all compared by
 * value.
 */
package app.rentanex

import app.sytavan.PromoLinkTarget

data class RentaNexDetailsDisclaimerUiModel(
    val description: String,
    val highlight: String,
    val url: String,
    val navigationId: String,
    val navigationType: PromoLinkTarget
)
