/*
 * Learn-more steps together with a count of completed steps.
 */
package app.sytavan

data class RentaNexLearnMoreInfoMain(
    val totalCompletedSteps: Int,
    val steps: List<RentaNexLearnMoreInfoStep>
)
