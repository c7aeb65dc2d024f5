/*
 * Numeric input field that takes part in Android autofill as plain text. Autofilled text is
 * written into the field, the cursor is moved to the end, and a listener is told. The value
 * offered back to autofill has its spaces removed.
 */
package com.fenretia.wallet.gui.legacycomponents.input

import android.content.Context
import android.os.Build
import android.text.InputType
import android.text.Selection
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi
import com.fenretia.wallet.gui.components.input.InputView
class CreditCardInputView : InputView {

    /**
     * This is called only after a non-null text value has been applied; null or non-text autofill
     * values are ignored silently.
     */
    var autofillCallback: AutofillCallback? = null

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        setInputType(InputType.TYPE_CLASS_NUMBER)
        tintStartIcon(isTint = true)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getAutofillType(): Int {
        return AUTOFILL_TYPE_TEXT
    }

    override fun autofill(value: AutofillValue?) {
        if (value != null) {
            if (value.isText) {
                setText(value.textValue.toString())
                // Moving the cursor to the end means the next keystroke appends to the autofilled
                // number instead of inserting at the start.
                etInputText.text?.let { Selection.setSelection(it, it.length) }
                autofillCallback?.onAutofillOptionSelected()
            }
        }
    }

    override fun getAutofillValue(): AutofillValue? {
        super.getAutofillValue()?.let {
            // Every space is stripped, so "4111 1111 1111 1111" is reported as "4111111111111111";
            // a null value from the superclass yields null.
            return AutofillValue.forText(it.textValue.toString().replace(REPLACE_STRING, EMPTY_STRING))
        }
        return null
    }

    interface AutofillCallback {
        fun onAutofillOptionSelected()
    }

    companion object {
        private const val EMPTY_STRING = ""
        private const val REPLACE_STRING = " "
    }
}
