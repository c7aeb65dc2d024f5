/*
 * Groups a target's status, current limit text and level title with its list of options.
 */
package app.limits.uslimits

import app.enums2.ProgressStatus

data class UsLimitsOptions(
    val targetName: String,
    val status: ProgressStatus,
    val currentLimit: String,
    val levelTitle: String,
    val options: List<UsLimitOptionUiModel>
)
