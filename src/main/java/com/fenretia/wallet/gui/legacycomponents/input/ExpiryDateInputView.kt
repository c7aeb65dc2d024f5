package com.fenretia.wallet.gui.legacycomponents.input

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.utils.DelimiterSpan

class ExpiryDateInputView : InputView {

    companion object {
        private const val EXPIRY_DATE_FIELD_LENGTH = 5
        private const val ZERO = "0"
        private const val DATE_YEAR_LENGTH = 2
        private const val DELIMITER = "/"
    }

    private val viewHelper = ExpiryDateViewHelper()
    private var startPosition = 0
    private var changeWasAddition = false

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The five-character limit leaves one spare character beyond the four digits of MMyy;
        // removeExtraChars trims it when no "/" is present.
        setInputType(InputType.TYPE_CLASS_NUMBER)
        etInputText.filters = arrayOf(InputFilter.LengthFilter(EXPIRY_DATE_FIELD_LENGTH))
    }

    fun getMonth(): String {
        return viewHelper.getMonth(etInputText.text.toString())
    }

    fun getYear(): String {
        return viewHelper.getYear(etInputText.text.toString())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getAutofillType(): Int {
        return AUTOFILL_TYPE_DATE
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun autofill(value: AutofillValue?) {
        value?.let {
            if (value.isDate) {
                setText(viewHelper.formatAutofillDate(value.dateValue))
                etInputText.text?.let { Selection.setSelection(it, it.length) }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getAutofillValue(): AutofillValue? {
        super.getAutofillValue()?.let {
            val dateValue = viewHelper.tryParseDateString(it.textValue.toString())
            return if (dateValue != null) {
                AutofillValue.forDate(dateValue.time)
            } else it
        }
        return null
    }

    fun handleAfterTextChanged(editable: Editable) {
        // Fixes are applied only while typing adds characters into the month part. Deletions and
        // full-length values are left as they are.
        if (changeWasAddition && (editable.length < 4)) {
            // Typing "3" becomes "03", because no month starts with 3 or higher.
            if (viewHelper.shouldAddLeadingZeroInTheMonth(editable.toString())) {
                prependLeadingZero(editable)
            }
            // Typing "13" with the cursor in the month part drops the last digit, leaving "1".
            if (viewHelper.shouldDeleteInvalidMonth(editable.toString(), startPosition)) {
                deleteInvalidMonth(editable)
            }
        }
        removeExtraChars(editable)
        // Old delimiter spans are removed before one is added again, so the text holds at most one
        // span.
        removeSpans(editable)
        addDateSlash(editable)
    }

    /**
     * This must run before handleAfterTextChanged for the same edit, because that method reads the
     * flags set here.
     */
    fun handleOnTextChange(start: Int, lengthBefore: Int, lengthAfter: Int) {
        startPosition = start
        //if the new length is greater than the length before-> some character is added else removed
        changeWasAddition = lengthAfter > lengthBefore
    }

    /**
     * If the value is already entered(see etInputText) and we need to add '/' delimiter
     */
    private fun addDateSlash(editable: Editable) {
        // The "/" is drawn by a span over index 1 to 2 rather than stored as a character, so the
        // text keeps only digits.
        if (editable.length >= DATE_YEAR_LENGTH && !editable.contains(DELIMITER)) {
            editable.setSpan(
                DelimiterSpan(DELIMITER), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * If the month is entered as single character and is 2 or greater,
     * 0 should be added as prefix - "3" -> "03"
     */
    private fun prependLeadingZero(editable: Editable): Editable {
        return editable.insert(0, ZERO)
    }

    /**
     * If the entered value is more than 12(months in a year), then the most recent digit is removed
     */
    private fun deleteInvalidMonth(editable: Editable) {
        editable.delete(editable.length - 1, editable.length)
    }

    /**
     * In some cases and extra "/" is preserved thus we need to trim because cards does not support
     * more than 4 characters in the expiry date
     */
    private fun removeExtraChars(editable: Editable) {
        // Five characters without a "/" means one digit too many, so the last one is dropped,
        // leaving four digits.
        if (editable.length == EXPIRY_DATE_FIELD_LENGTH && !editable.contains(DELIMITER)) {
            editable.delete(editable.length - 1, editable.length).apply {
                removeSpan(this)
            }
        }
    }

    private fun removeSpans(editable: Editable) {
        editable.getSpans(0, editable.length, DelimiterSpan::class.java).apply {
            this.forEach {
                editable.removeSpan(it)
            }
        }
    }
}
