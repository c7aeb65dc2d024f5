/*
 * Pairs a level header image URL with a drawable resource ID for the default icon.
 */
package app.levels3

import androidx.annotation.DrawableRes

data class LevelHeaderIconConfiguration(
    val imageUrl: String,
    @DrawableRes val defaultIcon: Int,
)
