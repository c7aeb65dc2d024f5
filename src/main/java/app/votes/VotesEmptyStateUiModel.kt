/*
 * Describes the empty votes state for one filter: title, description, drawable resource icon and
 * an optional action button.
 */
package app.votes

import androidx.annotation.DrawableRes
import app.betting.PredictionStatus

data class VotesEmptyStateUiModel(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int,
    val actionButton: ActionButton?,
    val filterType: PredictionStatus,
)
