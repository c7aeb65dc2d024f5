/*
 * Plain value holder that pairs a category string with its list of voting selections.
 */
package app.betting

data class VotingOption(
    val category: String,
    val votes: List<VotingSelection>
)
