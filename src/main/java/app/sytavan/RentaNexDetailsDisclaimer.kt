/*
 * Disclaimer text, its highlighted part, a link URL and the link's navigation target.
 */
package app.sytavan

data class RentaNexDetailsDisclaimer(
    val description: String,
    val highlight: String,
    val url: String,
    val navigationId: String,
    val navigationType: PromoLinkTarget,
)
