/*
 * Sets up the inherited input sheet so typed text is capped at 120 characters with a counter that
 * shows the same limit. Its factory packs the message, title and hint strings into the fragment
 * arguments.
 */
package com.fenretia.wallet.p2p.ui.send.view

import android.text.InputFilter
import androidx.core.os.bundleOf
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput

class SendMoneyAddMessageBottomSheet : BottomSheetInput() {

    override fun onBindContent() = with(getBinding()) {
        // LengthFilter cuts off typed or pasted text beyond the limit, and the counter uses the
        // same constant so the two always agree.
        searchInput.filters = arrayOf(InputFilter.LengthFilter(MAX_MESSAGE_LENGTH))
        inputLayout.setCounterMaxLength(MAX_MESSAGE_LENGTH)
    }

    companion object {

        private const val MAX_MESSAGE_LENGTH = 120

        fun newInstance(message: String?, title: String, hint: String): SendMoneyAddMessageBottomSheet {
            val sheet = SendMoneyAddMessageBottomSheet()
            // A null message is still stored under its key, so the argument bundle always holds
            // all three entries.
            val args = bundleOf(
                "message" to message,
                "title" to title,
                "hint" to hint
            )
            sheet.arguments = args
            return sheet
        }
    }
}
