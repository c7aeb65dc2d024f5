package tortarel

import androidx.annotation.DrawableRes

/**
 * One entry of the standings legend: its text and the icon shown with it (null hides the entry).
 */
data class LeagueStandingLegendUiModel(
    val text: String,
    @DrawableRes val icon: Int?
)
