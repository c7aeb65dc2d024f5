/*
 * Turns each ElsaToErrorType into an ElsaToErrorUiModel for display, reading its texts from
 * Android string resources through StringResources ids on every call. Every branch uses the same
 * empty-football illustration. The empty-data types carry their own title and no button text,
 * while the error types share one generic error title and a retry button label, with no
 * description.
 */
package com.fenretia.wallet.elsato.ui.mapper

import android.content.res.Resources
import app.offers.ElsaToErrorUiModel
import app.resources6.StringResources
import com.fenretia.wallet.gui.components.R
import elsato.ui.mapper.ElsaToErrorType

class ElsaToErrorStateUiMapper(private val resources: Resources) {

    /**
     * This is a when expression with no else, so every ElsaToErrorType must have a branch,
     * and a new value fails to compile until one is added.
     */
    fun toErrorState(
        elsaToState: ElsaToErrorType
    ): ElsaToErrorUiModel =
        when (elsaToState) {
            // The button text is left empty here, as in the other empty-data branches, so these
            // states get no retry label, unlike the error branches below.
            ElsaToErrorType.STANDINGS_EMPTY -> {
                ElsaToErrorUiModel(
                    title = resources.getString(StringResources.standingsEmptyTitle),
                    description = resources.getString(StringResources.standingsEmptyDescription),
                    icon = R.drawable.ic_il_sports_football_empty,
                    buttonText = ""
                )
            }

            ElsaToErrorType.MATCHES_EMPTY -> {
                ElsaToErrorUiModel(
                    title = resources.getString(StringResources.matchesEmptyTitle),
                    description = resources.getString(StringResources.matchesEmptyDescription),
                    icon = R.drawable.ic_il_sports_football_empty,
                    buttonText = ""
                )
            }

            // This branch builds the same model as the grouped error branch below, so changing
            // only one of them makes league errors look different from the others.
            ElsaToErrorType.LEAGUES_ERROR -> {
                ElsaToErrorUiModel(
                    title = resources.getString(StringResources.errorTitle),
                    description = "",
                    icon = R.drawable.ic_il_sports_football_empty,
                    buttonText = resources.getString(StringResources.retryButtonText)
                )
            }

            // Four error types share one branch: the generic error title, an empty description and
            // the retry label.
            ElsaToErrorType.FOOTBALL_DASHBOARD_ERROR,
            ElsaToErrorType.GAMES_ERROR,
            ElsaToErrorType.VOTES_ERROR,
            ElsaToErrorType.TEAM_ERROR -> {
                ElsaToErrorUiModel(
                    title = resources.getString(StringResources.errorTitle),
                    description = "",
                    icon = R.drawable.ic_il_sports_football_empty,
                    buttonText = resources.getString(StringResources.retryButtonText)
                )
            }

            // Players-empty has only a title: both the description and the button text are empty
            // strings.
            ElsaToErrorType.PLAYERS_EMPTY -> {
                ElsaToErrorUiModel(
                    title = resources.getString(StringResources.playersEmptyTitle),
                    description = "",
                    icon = R.drawable.ic_il_sports_football_empty,
                    buttonText = ""
                )
            }
        }
}
