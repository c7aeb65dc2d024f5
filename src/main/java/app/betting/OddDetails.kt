package app.betting

/**
 * One odds option: the pick label (1, 2, X or the option's own name) and its value.
 */
data class OddDetails(
    val label: String,
    val value: String
)
