package evmebex

import androidx.annotation.StringRes

/**
 * The arrival time text shown on the confirmation, with the string resources of its tooltip.
 */
data class ArrivalTimeLabel(
    val label: String,
    @StringRes val tooltipTitle: Int,
    @StringRes val tooltipBody: Int,
)
