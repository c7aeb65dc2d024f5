/*
 * A bottom-sheet dialog fragment with one text field that gives its trimmed text to an
 * OnConfirmClickListener. newInstance stores the title, hint and optional message in the
 * arguments, and onCreateView reads them back into the inflated views. onAttach chooses the
 * listener from the host context or the parent fragment. The show listener added in onCreateDialog
 * expands the sheet, focuses the input and opens the keyboard. clearButton only dismisses the
 * sheet, while voiceButton sends the text to the listener and then dismisses. Subclasses can add
 * to the layout in onBindContent, which runs after the arguments are applied, and can reach the
 * views through getBinding.
 */
package com.fenretia.wallet.components.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import app.image.openKeyboard
import app.res.ids.IdResources
import app.resources2.LayoutIds
import app.ui.binding4.SearchFieldBinding
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomSheetInput : BottomSheetDialogFragment() {

    /**
     * Set in onAttach or through setListener. While it is null, confirming only dismisses the
     * sheet.
     */
    private var listener: OnConfirmClickListener? = null

    protected fun setListener(listener: OnConfirmClickListener?) {
        this.listener = listener
    }

    protected fun getListener() = listener

    /**
     * Assigned in onCreateView; calling getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SearchFieldBinding

    open fun onBindContent() {}

    protected fun getBinding(): SearchFieldBinding = binding

    protected fun setBinding(binding: SearchFieldBinding) {
        this.binding = binding
    }

    // Strips every character up to and including the space character from both ends.
    private fun String.trim(): String {
        // The loop first moves startIndex past leading blanks, then moves endIndex back past
        // trailing ones. For "  ab " (length 5), startIndex goes from 0 to 2 and endIndex goes
        // from 4 to 3, so the result is subSequence(2, 4) = "ab". An all-blank or empty string
        // ends with startIndex = endIndex + 1, which gives "".
        var startIndex = 0
        var endIndex = this.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = this[index] <= ' '

            if (!startFound) {
                if (!match) startFound = true
                else startIndex += 1
            } else {
                if (!match) break
                else endIndex -= 1
            }
        }

        return this.subSequence(startIndex, endIndex + 1).toString()
    }

    // Rejects empty text and the literal placeholders "null" and "undefined".
    private fun String.isValidText(): Boolean {
        return this.isNotEmpty() && this != "null" && this != "undefined"
    }

    companion object {
        fun newInstance(
            title: String,
            hint: String,
            message: String?,
        ): BottomSheetInput {
            val fragment = BottomSheetInput()
            // A null message is stored as a null entry. getString with a default turns it back
            // into "" in onCreateView.
            fragment.arguments = bundleOf(
                "title" to title,
                "hint" to hint,
                "message" to message,
            )
            return fragment
        }

        private fun showKeyboard(input: EditText) {
            input.openKeyboard()
        }

        private fun setupBottomSheet(dialogInterface: DialogInterface) {
            // The cast holds because BottomSheetDialogFragment builds its dialog as a
            // BottomSheetDialog.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            sheet?.let {
                // With skipCollapsed set, the sheet opens fully expanded and skips the collapsed
                // state when it is hidden.
                BottomSheetBehavior.from(it).skipCollapsed = true
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }

            val input = bottomSheetDialog.findViewById<EditText>(IdResources.search_input)
            if (input != null) {
                input.requestFocus()
                // Focus is requested first, and the keyboard is opened 500 ms later on the input's
                // message queue.
                input.postDelayed({ showKeyboard(input) }, 500)
            }
        }

        private fun onCancelClicked(bs: BottomSheetInput, view: View) {
            bs.dismiss()
        }

        private fun onConfirmClicked(
            binding: SearchFieldBinding,
            bs: BottomSheetInput,
            view: View
        ) {
            // with(bs) gives the companion code the instance it needs as receiver, so the member
            // String.trim declared above is used for this call.
            val message = binding.searchInput.text?.toString()?.let { with(bs) { it.trim() } }
            // The message is null only when the input has no text object. An empty or all-blank
            // entry still reaches onConfirm as "".
            if (message != null) {
                bs.listener?.onConfirm(message)
            }
            bs.dismiss()
        }
    }

    override fun getTheme(): Int {
        return LayoutIds.bottomSheetInputTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked after the context, so it wins when both implement the
        // interface. If neither does, a listener set earlier through setListener stays in place.
        if (context is OnConfirmClickListener) {
            listener = context
        }
        if (parentFragment is OnConfirmClickListener) {
            listener = parentFragment as OnConfirmClickListener
        }
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // setupBottomSheet runs each time the dialog is shown.
        dialog.setOnShowListener { di -> setupBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchFieldBinding.inflate(inflater, container, false)

        with(getBinding()) {
            // filterTouchesWhenObscured makes these views drop touches that arrive while another
            // window covers them.
            searchInput.filterTouchesWhenObscured = true
            clearButton.filterTouchesWhenObscured = true
            c_2.C(clearButton) {
                onCancelClicked(this@BottomSheetInput, it)
            }
            voiceButton.filterTouchesWhenObscured = true
            c_2.C(voiceButton) {
                onConfirmClicked(this, this@BottomSheetInput, it)
            }
        }

        arguments?.let {
            with(getBinding()) {
                hintText.text = it.getString("title")
                searchInput.hint = it.getString("hint")
                // getString returns "" both when the key is missing and when it maps to null, so
                // the !! cannot fail. "null" and "undefined" leave the field empty.
                val message = it.getString("message", "")!!
                if (message.isValidText()) {
                    searchInput.setText(message)
                    // Puts the cursor after the prefilled text.
                    searchInput.setSelection(message.length)
                }
            }
        }
        // Runs after the binding and the arguments are applied, so subclass code sees the filled
        // views.
        onBindContent()
        return getBinding().root
    }

    interface OnConfirmClickListener {
        fun onConfirm(message: String)
    }

}
