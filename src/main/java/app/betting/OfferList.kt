/*
 * Pairs a list of Offer values with the experiment group they target.
 */
package app.betting

data class OfferList(
    val targetGroup: ExperimentGroup,
    val offers: List<Offer>
)
