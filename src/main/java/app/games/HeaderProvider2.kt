/*
 * Builds an empty-state model from two localized strings and a fixed drawable.
 */
package app.games

import android.content.res.Resources
import app.game.GameEmptyStateUiModel as GameEmptyState
import app.resources6.StringResources
import com.fenretia.wallet.gui.components.R

class HeaderProvider2(
    private val resources: Resources,
) {
    /**
     * Strings are read on each call, so the current resource configuration applies.
     */
    fun createHeader(): GameEmptyState =
        GameEmptyState(
            title = resources.getString(StringResources.emptyGamesTitle),
            description = resources.getString(StringResources.emptyGamesSubtitle),
            icon = R.drawable.ic_il_sports_football_empty,
        )
}
