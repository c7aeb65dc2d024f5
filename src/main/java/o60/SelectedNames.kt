package o60

/**
 * Names of the selected options, in input order; empty when nothing is selected.
 */
data class SelectedNames(
    val names: List<String>,
)
