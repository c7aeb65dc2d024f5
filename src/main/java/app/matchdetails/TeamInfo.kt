package app.matchdetails

import androidx.annotation.DrawableRes
import ui.jersey.JerseyUiModel

/**
 * Flags replace jerseys only when both teams have a teamFlag.
 */
public data class TeamInfo(
    val teamName: String,
    val teamJersey: JerseyUiModel,
    val teamScore: String,
    @DrawableRes val teamFlag: Int?,
)
