/*
 * A text block with an optional highlight and link URL.
 */
package app.sytavan

data class RentaNexLearnMoreInfoLayout(
    val text: String,
    val highlight: String?,
    val url: String?
)
