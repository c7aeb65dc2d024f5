/*
 * Bottom-sheet text input for a single form field, configured only through the arguments that
 * newInstance puts in the fragment bundle and that onViewCreated reads back. The supplied pattern
 * is compiled into a regex, and a TextWatcher checks every edit against it. Matching text enables
 * voiceButton and clears the error. A non-matching insertion is undone when the text without it
 * still matches; otherwise the error is shown and the button disabled. onBindContent installs a
 * length cap and a surrogate-rejecting filter. As a FormField it reports the field name, the
 * mandatory flag, the default and the live text.
 */
package com.fenretia.wallet.moneytransfer.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.moneytransfer.R
import app.consent2.dpToPx
import app.form.spinner.ErrorListener
import app.form.spinner.FormField
import app.transfer.labels.TransferFieldLabels
import app.ui.util3.parseFirstBracedInt
import activityresult.isNonBlank

class MoneyTransferBottomSheetView : BottomSheetInput(), FormField, ErrorListener {
    private lateinit var fieldName: String
    private lateinit var valuePattern: String
    /**
     * Compiled in onViewCreated before the watcher is attached, so validateText never runs on an
     * uninitialised regex.
     */
    private lateinit var regex : Regex
    private var mandatory: Boolean = false
    override fun getDefaultValue(): String = defaultFieldValue
    private var defaultFieldValue: String = ""

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            getBinding().apply {
                val end = start + before
                // Valid text after any kind of edit, including deletions, re-enables the button
                // and clears the error.
                if (validateText(sequence.toString())) {
                    voiceButton.isEnabled = true
                    setError(null)
                } else if (count > 0 && sequence.length >= end) {
                    // Removes only the inserted characters. For example, typing "x" at position
                    // 1 of "abc" gives start 1 and count 1, so "abc" is restored. setText
                    // re-enters this watcher with the restored text.
                    val currentInput = sequence.removeRange(start, start + count)
                    if (validateText(currentInput.toString())) {
                        searchInput.setText(currentInput)
                        searchInput.setSelection(start)
                    } else {
                        voiceButton.isEnabled = false
                        setError(getString(R.string.error_invalid_input))
                    }
                } else {
                    voiceButton.isEnabled = false
                    setError(getString(R.string.error_invalid_input))
                }
            }
        }
    }

    /**
     * Regex.matches requires the whole text to match, so "ab" fails against the pattern "a".
     */
    private fun validateText(text: String) : Boolean {
        return regex.matches(text)
    }

    override fun getField(): String = fieldName

    /**
     * Reports the current typed text, not the default value.
     */
    override fun getFieldWithValue(): Map<String, String> = mapOf(fieldName to getInputText())
    override fun isMandatory(): Boolean = mandatory

    override fun onBindContent() {
        // Text longer than 200 characters is cut by LengthFilter, and inputFilter can drop a whole
        // insertion.
        getBinding().searchInput.filters = arrayOf(InputFilter.LengthFilter(INPUT_MAX_LENGTH), inputFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException when the sheet is created without the newInstance
        // arguments.
        val argumentsInput = checkNotNull(arguments) {
            "Fragment started without arguments!"
        }
        // Missing keys fall back to "". An empty pattern compiles to a regex that matches only the
        // empty string, so any typed text would fail validation.
        fieldName = argumentsInput.getString(ARG_FIELD_NAME, "")
        mandatory = argumentsInput.getBoolean(ARG_IS_MANDATORY, false)
        valuePattern = argumentsInput.getString(ARG_VALUE_PATTERN, "")
        // A null default passed to newInstance is stored in the bundle as null, and
        // Bundle.getString then returns the "" fallback.
        defaultFieldValue = argumentsInput.getString(ARG_DEFAULT_FIELD_VALUE, "")
        regex = Regex(valuePattern)

        getBinding().apply {
            hintText.setText(TransferFieldLabels.getFieldLabel(resources, fieldName))
            inputLayout.counterMaxLength = regex.parseFirstBracedInt()
            inputLayout.isErrorEnabled = true
            val padding = 16.dpToPx(requireContext())
            inputLayout.setPadding(padding, padding, padding, padding)
            searchInput.inputType = InputType.TYPE_CLASS_TEXT
            searchInput.requestFocus()
            // The watcher is attached before the default text is set, so the default value goes
            // through the same validation.
            searchInput.addTextChangedListener(textWatcher)

            if (defaultFieldValue.isNonBlank()){
                searchInput.setText(defaultFieldValue)
                // Places the cursor after the default text.
                searchInput.setSelection(defaultFieldValue.length)
            }
        }

    }


    override fun setError(error: String?) {
        getBinding().inputLayout.error = error
    }

    fun getInputText(): String = getBinding().searchInput.text.toString()

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        // Delegates to the base class; MoneyTransferFieldView registers itself here after showing
        // the sheet.
        setListener(onConfirmClickListener)
    }

    companion object {

        fun newInstance(
            fieldName: String,
            isMandatory: Boolean,
            valuePattern: String,
            defaultValue: String?
        ) = MoneyTransferBottomSheetView().apply {
            arguments = bundleOf(
                ARG_FIELD_NAME to fieldName,
                ARG_IS_MANDATORY to isMandatory,
                ARG_VALUE_PATTERN to valuePattern,
                ARG_DEFAULT_FIELD_VALUE to defaultValue
            )
        }

        private const val ARG_FIELD_NAME = "ARG_FIELD_NAME"
        private const val ARG_IS_MANDATORY = "ARG_IS_MANDATORY"
        private const val ARG_VALUE_PATTERN = "ARG_VALUE_PATTERN"
        private const val ARG_DEFAULT_FIELD_VALUE = "ARG_DEFAULT_FIELD_VALUE"

        private const val INPUT_MAX_LENGTH = 200

        // Rejects inserted text that contains surrogate characters (e.g. emoji)
        private val inputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // A null source ends the scan, and the insertion is then accepted unchanged.
                val type: Int = source?.get(i)?.let { Character.getType(it) } ?: break
                if (type == Character.SURROGATE.toInt()) {
                    return@InputFilter ""
                }
            }
            // Returning null tells Android to keep the inserted text as typed.
            return@InputFilter null
        }
    }
}
