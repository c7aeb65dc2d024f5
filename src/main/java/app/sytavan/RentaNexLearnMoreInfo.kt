/*
 * Learn-more screen content: required header, optional main steps and footer.
 */
package app.sytavan

data class RentaNexLearnMoreInfo(
    val title: String,
    val header: RentaNexLearnMoreInfoLayout,
    val main: RentaNexLearnMoreInfoMain?,
    val footer: RentaNexLearnMoreInfoLayout?
)
