/*
 * Declares the screen operations the presenter drives: title, comment, reason list refresh, submit
 * state, message box visibility, bottom sheet mode and dashboard navigation.
 */
package com.fenretia.wallet.prepaid.ui.cancel

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardCancellationReasonUiModel
import com.fenretia.wallet.prepaid.ui.cancel.view.BottomSheetMode

interface CancellationReasonView : ProgressErrorView {
    fun showTitle(description: String)

    fun showComment(comment: String)

    fun updateCancellationReasons(
        cancellationReasons: MutableList<PrepaidCardCancellationReasonUiModel>,
        position: Int
    )

    fun setSubmitEnabled(isEnabled: Boolean)

    fun showMessageBox()

    fun hideMessageBox()

    fun showAddMessageBottomSheet(mode: BottomSheetMode)

    fun setBottomSheetMode(mode: BottomSheetMode)

    fun openDashboard()
}
