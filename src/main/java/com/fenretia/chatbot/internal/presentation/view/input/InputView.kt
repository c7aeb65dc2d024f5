/*
 * A chat input bar made of an edit field and a send button. Sent text goes to onSendClick, and
 * typing and send events go to an optional InputListener. Every text change recomputes the send
 * button, which is enabled only while this view is enabled and the field holds non-blank text.
 * Sending, from the Done IME action or the send button, trims the text, skips it if empty, passes
 * it on and clears the field.
 */
package com.fenretia.chatbot.internal.presentation.view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.appdynamics.eumagent.runtime.c_2
import app.databinding3.InputBarBinding
import input.InputListener as CryptoAcademyPresenterApi

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: InputBarBinding = InputBarBinding.inflate(LayoutInflater.from(context), this, true)
    var onSendClick: ((String) -> Unit)? = null
    /**
     * Null until setInputListener is called. Both reset and clearInputListener set it back to
     * null.
     */
    private var inputListener: CryptoAcademyPresenterApi? = null

    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.chatbotInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSendButtonState()
                // Empty text is skipped, so clearing the field after a send does not report
                // typing.
                if (!s.isNullOrEmpty()) inputListener?.onTyping()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.chatbotInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendMessage()
                true
            } else {
                false
            }
        }

        // The listener's onSendClicked runs after sendMessage, even when blank text meant nothing
        // was sent.
        c_2.C(binding.sendButton) {
            sendMessage()
            inputListener?.onSendClicked()
        }

        // Runs at construction, so with an empty field the send button starts disabled.
        refreshState()
    }

    private fun sendMessage() {
        // "  hi  " sends "hi". "   " sends nothing and leaves the field as it is.
        binding.chatbotInputEditText.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let {
            onSendClick?.invoke(it)
            // Clearing the field fires afterTextChanged, which disables the send button again.
            binding.chatbotInputEditText.setText("")
        }
    }

    private fun updateEditTextEnabled() {
        binding.chatbotInputEditText.isEnabled = isEnabled
    }

    private fun updateSendButtonState() {
        val hasText = !binding.chatbotInputEditText.text.isNullOrBlank()
        // If the view is enabled but the field holds "  ", the text is blank, so the button stays
        // disabled.
        binding.sendButton.isEnabled = isEnabled && hasText
    }

    private fun refreshState() {
        updateEditTextEnabled()
        updateSendButtonState()
    }

    /**
     * The enabled state is left unchanged.
     */
    fun reset() {
        binding.chatbotInputEditText.setText("")
        inputListener = null
    }

    fun clearInputListener() {
        inputListener = null
    }

    fun setInputEnabled(enabled: Boolean) {
        // Clearing first fires the text watcher with the old flag. refreshState then recomputes
        // the field and button from the new one.
        binding.chatbotInputEditText.setText("")
        isEnabled = enabled
        refreshState()
    }

    fun setInputListener(listener: CryptoAcademyPresenterApi) {
        inputListener = listener
    }

    /**
     * Only the field and button are shown or hidden. This FrameLayout keeps its own visibility.
     */
    fun setVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.chatbotInputEditText.visibility = visibility
        binding.sendButton.visibility = visibility
    }
}

// The input bar's field, as its binding names it
private val InputBarBinding.chatbotInputEditText get() = editText
