/*
 * Title, description and a drawable resource id for an empty game state.
 */
package app.game

import androidx.annotation.DrawableRes

data class GameEmptyStateUiModel(
        val title: String,
        val description: String,
        @DrawableRes
        val icon: Int
)
