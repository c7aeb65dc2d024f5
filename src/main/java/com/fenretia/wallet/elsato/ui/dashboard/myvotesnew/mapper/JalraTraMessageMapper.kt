package com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.mapper

import androidx.annotation.DrawableRes
import app.resources6.StringResources
import app.ui.state.MessageAction
import app.ui.state.ViewState
import com.fenretia.wallet.gui.components.ComponentResources

/**
 * Builds the empty-state and retry messages shown in the my-votes list.
 */
class JalraTraMessageMapper {

    companion object

    @DrawableRes
    private fun emptyIconRes() = ComponentResources.drawable.ic_il_sports_football_empty

    /**
     * "all" and "pending" are the only filters that offer VOTE_NOW, and only "all" adds a
     * description. Unknown filter ids get the generic empty title with no button.
     */
    fun getMessageForFilter(predictionFilter: String): ViewState.Message2 = when (predictionFilter) {
        "all" -> ViewState.Message2(
            icon = emptyIconRes(),
            title = StringResources.jalraTraAllEmptyTitle,
            description = StringResources.jalraTraAllEmptyDescription,
            button = MessageAction.VOTE_NOW,
        )

        "pending" -> ViewState.Message2(
            icon = emptyIconRes(),
            title = StringResources.jalraTraEmptyTitle,
            description = null,
            button = MessageAction.VOTE_NOW,
        )

        "guessed" -> ViewState.Message2(
            icon = emptyIconRes(),
            title = StringResources.jalraTraGuessedEmptyTitle,
            description = null,
            button = null,
        )

        "missed" -> ViewState.Message2(
            icon = emptyIconRes(),
            title = StringResources.jalraTraMissedEmptyTitle,
            description = null,
            button = null,
        )
        else -> ViewState.Message2(
            icon = emptyIconRes(),
            title = StringResources.jalraTraEmptyTitle,
            description = null,
            button = null,
        )
    }

    /**
     * Uses the same generic title as an unknown filter, but carries TRY_AGAIN as its action.
     */
    fun getTryAgainMessage() = ViewState.Message2(
        icon = emptyIconRes(),
        title = StringResources.jalraTraEmptyTitle,
        description = null,
        button = MessageAction.TRY_AGAIN,
    )
}
