/*
 * Builds the empty-state model for a predictions list from a status filter. It combines a
 * localized title and description, a fixed football illustration and the button chosen by
 * ButtonEmptyStateUiMapper. A null filter gives no model at all.
 */
package app.predictions.ui

import android.content.res.Resources
import app.betting.PredictionStatus
import app.resources6.StringResources
import app.votes.VotesEmptyStateUiModel
import com.fenretia.wallet.gui.components.R

class EmptyStateUiMapper(
    private val resources: Resources,
    private val buttonEmptyStateUiMapper: ButtonEmptyStateUiMapper,
) {

    private fun titleFor(filterType: PredictionStatus): String = when (filterType) {
        PredictionStatus.ALL -> resources.getString(StringResources.allTitle)

        // Only the all filter has a title; every other status gets an empty title string.
        PredictionStatus.PENDING,
        PredictionStatus.GUESSED,
        PredictionStatus.UNKNOWN,
        PredictionStatus.MISSED -> ""
    }

    private fun descriptionFor(filterType: PredictionStatus): String {
        return when (filterType) {
            PredictionStatus.ALL -> resources.getString(StringResources.allDescription)
            PredictionStatus.GUESSED -> resources.getString(StringResources.guessedDescription)
            PredictionStatus.MISSED -> resources.getString(StringResources.missedDescription)
            PredictionStatus.PENDING -> resources.getString(StringResources.pendingDescription)
            // UNKNOWN, which FilterTypeParser returns for null or unrecognized input, gets an
            // empty description.
            PredictionStatus.UNKNOWN -> ""
        }
    }

    fun toEmptyStateUi(
        filterType: PredictionStatus?,
    ): VotesEmptyStateUiModel? {
        return if (filterType != null) {
            VotesEmptyStateUiModel(
                description = descriptionFor(filterType),
                title = titleFor(filterType),
                icon = R.drawable.ic_il_sports_football_empty,
                actionButton = buttonEmptyStateUiMapper.buttonFor(filterType),
                filterType = filterType
            )
        } else {
            // With no filter there is nothing to describe, so no empty state is built.
            null
        }
    }
}
