/*
 * Picks the action button for an empty predictions list by status filter: the pending and all
 * filters get a button with a localized label that navigates to the football dashboard, and the
 * other filters get none.
 */
package app.predictions.ui

import android.content.res.Resources
import app.betting.PredictionStatus
import app.resources6.StringResources
import app.votes.ActionButton
import app.votes.ActionType

class ButtonEmptyStateUiMapper(private val resources: Resources) {

    fun buttonFor(filterType: PredictionStatus): ActionButton? {
        return when (filterType) {
            PredictionStatus.PENDING,
            PredictionStatus.ALL -> ActionButton(
                text = resources.getString(StringResources.footballDashboardButton),
                action = ActionType.NAVIGATE_TO_FOOTBALL_DASHBOARD
            )
            // Null here means the empty state has no action button.
            PredictionStatus.GUESSED,
            PredictionStatus.UNKNOWN,
            PredictionStatus.MISSED -> null
        }
    }

}
