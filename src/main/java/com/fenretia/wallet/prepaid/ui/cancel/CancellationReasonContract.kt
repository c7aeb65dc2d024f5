/*
 * Declares the presenter operations the cancellation-reason screen invokes: checkbox toggles,
 * comment edits and confirmation, brand loading, custom reason addition and the final cancel
 * request. Calls that work on reasons receive the activity's current reason list as an argument.
 */
package com.fenretia.wallet.prepaid.ui.cancel

import app.bottomsheet2.BottomSheetDismissConfiguration
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardCancellationReason
import app.prepaidcard.PrepaidCardCancellationReasonUiModel
import com.fenretia.wallet.prepaid.ui.cancel.view.BottomSheetMode

internal interface CancellationReasonContract : MvpPresenter<CancellationReasonView> {
    /**
     * Called from the checklist adapter on every toggle, with the activity's current bottom sheet
     * mode and reason list.
     */
    fun updateReasonChecked(
        bottomSheetMode: BottomSheetMode,
        type: PrepaidCardCancellationReason,
        checked: Boolean,
        reasons: List<PrepaidCardCancellationReasonUiModel>
    )

    fun onCommentConfirmed(currentComment: String?)

    fun onCommentBoxChanged(commentBoxData: CommentBoxData)

    fun loadCardBrand(cardBrand: String)

    fun cancelCard(
        cardId: String,
        cancellationReasons: List<PrepaidCardCancellationReasonUiModel>,
        comment: String?
    )

    fun saveComment(comment: String?)

    /**
     * Called when the add-message bottom sheet is dismissed, with that dismissal's configuration.
     */
    fun addCustomReason(
        config: BottomSheetDismissConfiguration,
        checkBoxes: List<PrepaidCardCancellationReasonUiModel>
    )
}
