package app.model2

import androidx.annotation.DrawableRes

/**
 * One row of the processing-time list. processingTime is the group's key: a click reports it and
 * the presenter matches it back to its group. subtitle is optional and only set when present.
 */
data class ProcessingTimeUiModel(
    val processingTime: String,
    val title: String,
    val feeText: String,
    val subtitle: String?,
    @DrawableRes val iconRes: Int,
)
