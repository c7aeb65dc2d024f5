package app.sytavan

/**
 * One entry of RentaNexLearnMoreInfoMain.steps: display text plus description.
 */
data class RentaNexLearnMoreInfoStep(
    val text: String,
    val description: String
)
