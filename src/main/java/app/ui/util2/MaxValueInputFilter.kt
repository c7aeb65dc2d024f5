package app.ui.util2

import android.text.InputFilter
import android.text.Spanned

class MaxValueInputFilter(private val maxValue: Double) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The new text replaces the edited range of the existing text, and the result must parse as a number
        // no greater than maxValue.
        val inputStr = (dest?.toString() ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
        // Returning "" drops the typed text. Returning null keeps it.
        var transformedInput: CharSequence? = ""
        val input = inputStr.toDoubleOrNull()

        if (input != null) {
            // With maxValue 100, typing "5" after "9" gives 95 and is kept, while typing "9" after
            // "99" gives 999 and is rejected.
            if (input <= maxValue) {
                transformedInput = null
            }
        }

        return transformedInput
    }
}
