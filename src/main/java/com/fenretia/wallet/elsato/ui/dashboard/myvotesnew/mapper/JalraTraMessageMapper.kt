/*
 * Builds the ViewState.Message shown when a prediction list is empty or failed to load. The filter
 * key chooses the title, an optional description and an optional action button. Every message uses
 * the same empty-state icon.
 */
package com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.mapper

import androidx.annotation.DrawableRes
import app.resources6.StringResources
import app.ui.state.MessageAction
import app.ui.state.ViewState
import com.fenretia.wallet.gui.components.ComponentResources

class JalraTraMessageMapper {

    companion object

    /**
     * Kept in one place so that every message shows the same drawable.
     */
    @DrawableRes
    private fun emptyIconRes() = ComponentResources.drawable.ic_il_sports_football_empty

    /**
     * Keys are matched exactly. "all" gets a description and VOTE_NOW. "pending" gets VOTE_NOW
     * with no description. "guessed" and "missed" get their own titles and no button. Any other
     * key, including a differently cased "All", falls back to the generic title with no button.
     */
    fun getMessageForFilter(predictionFilter: String): ViewState.Message = when (predictionFilter) {
        "all" -> ViewState.Message(
            imageRes = emptyIconRes(),
            titleRes = StringResources.jalraTraAllEmptyTitle,
            descriptionRes = StringResources.jalraTraAllEmptyDescription,
            messageButton = MessageAction.VOTE_NOW,
        )

        "pending" -> ViewState.Message(
            imageRes = emptyIconRes(),
            titleRes = StringResources.jalraTraEmptyTitle,
            descriptionRes = null,
            messageButton = MessageAction.VOTE_NOW,
        )

        "guessed" -> ViewState.Message(
            imageRes = emptyIconRes(),
            titleRes = StringResources.jalraTraGuessedEmptyTitle,
            descriptionRes = null,
            messageButton = null,
        )

        "missed" -> ViewState.Message(
            imageRes = emptyIconRes(),
            titleRes = StringResources.jalraTraMissedEmptyTitle,
            descriptionRes = null,
            messageButton = null,
        )
        else -> ViewState.Message(
            imageRes = emptyIconRes(),
            titleRes = StringResources.jalraTraEmptyTitle,
            descriptionRes = null,
            messageButton = null,
        )
    }

    /**
     * This is the generic empty title with the TRY_AGAIN action. The adapter binds such a Message
     * to a MessageButtonsViewHolder together with its listener.
     */
    fun getTryAgainMessage() = ViewState.Message(
        imageRes = emptyIconRes(),
        titleRes = StringResources.jalraTraEmptyTitle,
        descriptionRes = null,
        messageButton = MessageAction.TRY_AGAIN,
    )
}
