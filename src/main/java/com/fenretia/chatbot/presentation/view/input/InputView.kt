package com.fenretia.chatbot.presentation.view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import com.fenretia.chatbot.R

internal class InputView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private lateinit var inputEditText: AppCompatEditText
    private lateinit var sendButton: AppCompatImageButton

    var onSendClick: ((String) -> Unit)? = null

    init {
        initViews(context)
    }

    private fun initViews(mContext: Context) {
        inflate(mContext, R.layout.db_view_input_text, this)

        inputEditText = findViewById(R.id.ps_lib_input_edit_text)
        sendButton = findViewById(R.id.ps_lib_send_button)

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSendButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            } else {
                sendMessage()
                return@setOnEditorActionListener true
            }
        }
        sendButton.setOnClickListener { sendMessage() }

        refreshState()
    }

    /** Mirrors the view's enabled state onto the text field. */
    private fun syncInputEnabled() {
        inputEditText.isEnabled = isEnabled
    }

    /** Keeps the send button disabled whenever the view is disabled or the field is blank. */
    private fun updateSendButtonState() {
        // Blank means empty or whitespace only, matching sendMessage(), which trims and ignores
        // such text.
        sendButton.isEnabled = isEnabled && !inputEditText.text.isNullOrBlank()
    }

    /** Recomputes EditText + send button enabled state from the current view state. */
    private fun refreshState() {
        syncInputEnabled()
        updateSendButtonState()
    }

    /** Clears any composed text without changing whether the view is enabled or disabled. */
    fun clearInput() {
        inputEditText.setText("")
    }

    /**
     * Allows enabling/disabling the whole view.
     * The text is cleared in either case.
     */
    fun setInputEnabled(inputEnabled: Boolean) {
        // Clearing runs before the enabled change, so the text watcher computes the send state
        // from the old value; refreshState() then recomputes it from the new one.
        clearInput()
        // Only this layout's flag changes; the children follow through refreshState().
        super.setEnabled(inputEnabled)
        refreshState()
    }

    private fun sendMessage() {
        // The trimmed text is sent, e.g. "  hi " is sent as "hi"; whitespace-only input is neither
        // sent nor cleared.
        val text = inputEditText.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            onSendClick?.invoke(text)
            inputEditText.setText("")
        }
    }
}
