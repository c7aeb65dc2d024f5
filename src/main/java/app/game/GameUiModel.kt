/*
 * Display and navigation data for one game entry, including whether tapping it is enabled.
 */
package app.game

import app.betting.NavigationType

data class GameUiModel(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val redirectLink: String,
    val isTappable: Boolean,
    val navigationType: NavigationType
)
