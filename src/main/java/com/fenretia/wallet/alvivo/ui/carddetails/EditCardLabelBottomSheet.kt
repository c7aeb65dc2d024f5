/*
 * Bottom sheet for editing a card nickname. newInstance stores the current nickname in the
 * fragment arguments, and onViewCreated reads it back, prefills the input and places the cursor at
 * the end. A text watcher enables the confirm button only while the text has at most 20
 * characters. Confirming passes the text to the listener, hides the keyboard and dismisses the
 * sheet.
 */
package com.fenretia.wallet.alvivo.ui.carddetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.gui.utils.hideKeyboard
import app.carddetails.FeeStringIds

class EditCardLabelBottomSheet : BottomSheetInput() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var nickname: String

    companion object {
        @JvmStatic
        fun newInstance(nickname: String? = null): EditCardLabelBottomSheet {
            val fragment = EditCardLabelBottomSheet()
            // A null nickname is stored as is; the key must match the one read in onViewCreated.
            fragment.arguments = bundleOf("EXTRA_NICKNAME" to nickname)
            return fragment
        }
    }
    private val nicknameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            // The confirm button is only enabled while the nickname fits the 20 character limit
            getBinding().voiceButton.isEnabled = sequence.length <= 20
        }

        override fun afterTextChanged(editable: Editable?) {
            // Do nothing
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty turns a missing argument or a stored null into an empty string.
        nickname = arguments?.getString("EXTRA_NICKNAME").orEmpty()
        getBinding().run {
            hintText.setText(FeeStringIds.edit_card_nickname_title)
            inputLayout.isCounterEnabled = true
            // The counter only displays the length. Longer text can still be typed, and the
            // watcher disables confirm at 21 characters.
            inputLayout.counterMaxLength = 20
            searchInput.hint = getString(FeeStringIds.card_nickname_label)
            searchInput.setText(nickname)
            searchInput.setSelection(nickname.length)
            // The watcher is added after setText, so the prefill itself does not run it.
            searchInput.addTextChangedListener(nicknameWatcher)
            voiceButton.setOnClickListener {
                // If there is no listener, the text is dropped, but the keyboard is still hidden
                // and the sheet is still dismissed.
                getListener()?.onConfirm(searchInput.text.toString())
                hideKeyboard(it)
                dismiss()
            }
        }
    }
}
