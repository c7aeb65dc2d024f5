/*
 * Holds the employment status and business sector option lists for display.
 */
package pep

data class PepValuesUiModel(
    val employmentStatusList: List<String>,
    val businessSectorList: List<String>
)
