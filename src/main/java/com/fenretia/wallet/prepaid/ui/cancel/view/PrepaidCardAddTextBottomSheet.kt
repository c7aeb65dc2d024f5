/*
 * Bottom sheet input for a comment of at most 120 characters that reports how it was closed.
 * newInstance packs the comment, title and mode into the arguments, and onViewCreated reads the
 * mode back and wires the confirm button. Confirming trims the text, records whether anything is
 * left, passes the text to the base listener and dismisses. onDismiss then hands the mode and that
 * recorded result to the constructor callback and clears the result.
 */
package com.fenretia.wallet.prepaid.ui.cancel.view

import activityresult.getOptionalParcelable
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import app.bottomsheet2.BottomSheetDismissConfiguration
import app.bottomsheet2.ConfirmAction
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import app.ui.util.ViewClickHelper

class PrepaidCardAddTextBottomSheet(private val onDismissListener: (BottomSheetDismissConfiguration) -> Unit) :
    BottomSheetInput() {

    private var result: ConfirmAction? = null
    private lateinit var mode: BottomSheetMode

    companion object {
        private const val ARG_BOTTOM_SHEET_MODE = "ARG_BOTTOM_SHEET_MODE"
        private const val MESSAGE = "message"
        private const val TITLE = "title"
        private const val MAX_INPUT_TEXT_LENGTH = 120

        fun newInstance(
            mode: BottomSheetMode,
            comment: String?,
            title: String,
            onDismissListener: (BottomSheetDismissConfiguration) -> Unit,
        ) = PrepaidCardAddTextBottomSheet(onDismissListener).apply {
            arguments = bundleOf(
                MESSAGE to comment,
                TITLE to title,
                ARG_BOTTOM_SHEET_MODE to mode,

                )
        }
    }

    override fun onBindContent() {
        // The length filter and the counter both use MAX_INPUT_TEXT_LENGTH, so input can never
        // exceed the maximum the counter shows.
        getBinding().searchInput.filters = arrayOf(InputFilter.LengthFilter(MAX_INPUT_TEXT_LENGTH))
        getBinding().inputLayout.setCounterMaxLength(MAX_INPUT_TEXT_LENGTH)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismissListener.invoke(BottomSheetDismissConfiguration(mode, result))
        // Cleared after reporting, so a later dismissal without pressing confirm (for example a
        // swipe) reports null instead of a stale result.
        result = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to Add when the argument is missing, so mode is always initialised once the
        // view exists.
        mode = arguments?.getOptionalParcelable<BottomSheetMode>(ARG_BOTTOM_SHEET_MODE)
            ?: BottomSheetMode.Add()
        getBinding().searchInput.hint = ""
        ViewClickHelper.onClick(getBinding().ivConfirm) {
            // The predicate trims spaces and control characters, so "  hi\n" becomes "hi". Input
            // made only of spaces becomes "", which gives ConfirmAction(false), yet onConfirm
            // still receives the empty string because the text is non-null.
            val text = getBinding().searchInput.text?.toString()?.trim { it <= ' ' }
            result = ConfirmAction(!text.isNullOrEmpty())
            text?.let { getListener()?.onConfirm(it) }
            dismiss()
        }
    }
}
