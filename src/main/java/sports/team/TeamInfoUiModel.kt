/*
 * Holds the text, flag and jersey display data for one team.
 */
package sports.team

import androidx.annotation.DrawableRes
import ui.jersey.JerseyUiModel

data class TeamInfoUiModel(
    val name: String,
    val country: String,
    val ranking: String,
    @DrawableRes val flag: Int?,
    val jersey: JerseyUiModel?
)
