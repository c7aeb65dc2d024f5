/*
 * Data for one team's row. A null teamFlag makes the row show jerseys instead.
 */
package app.matchdetails

import androidx.annotation.DrawableRes
import ui.jersey.JerseyUiModel

public data class TeamInfo(
    val name: String,
    val teamJersey: JerseyUiModel,
    val score: String,
    @DrawableRes val teamFlag: Int?,
)
