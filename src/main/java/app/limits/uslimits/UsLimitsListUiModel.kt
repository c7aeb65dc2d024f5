/*
 * A list row that is a level title when isLevelTitle is set, or otherwise carries a nullable
 * option.
 */
package app.limits.uslimits

data class UsLimitsListUiModel(
    val isLevelTitle: Boolean = false,
    val title: String = "",
    val usLimitOption: UsLimitOptionUiModel?
)
