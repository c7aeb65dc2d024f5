/*
 * Limits a numeric text field to a set count of digits before and after a decimal separator, '.'
 * or ','. Each edit is spliced into the current text and rejected with an empty replacement when a
 * count is exceeded; otherwise it passes to DigitsKeyListener's character filtering.
 */
package activityresult

import android.text.Spanned
import android.text.method.DigitsKeyListener

class DecimalInputFilter(beforeDecimal: Int, afterDecimal: Int) :

    DigitsKeyListener(false, true) {

    private val maxBeforeDecimal = beforeDecimal

    /**
     * Mutable, so a new limit applies from the next edit.
     */
    var maxAfterDecimal = afterDecimal

    // Rejects input with more digits before or after the separator than allowed
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val newString = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()

        // A lone separator gets a leading zero, so typing . into an empty field inserts 0.
        when (newString) {

            ".", "," -> return "0$newString"

            else -> {

                val separatorOffset = maxOf(
                    newString.indexOf('.'),
                    newString.indexOf(',')
                )

                if (separatorOffset != -1) {

                    val mantissa = newString.substring(0, separatorOffset)

                    if (mantissa.length > maxBeforeDecimal) {
                        return ""
                    }

                    val exponent = newString.substring(separatorOffset + 1, newString.length)

                    // E.g. with two digits allowed after the separator, 12.345 is rejected.
                    if (exponent.length > maxAfterDecimal) {
                        return ""
                    }

                } else if (newString.length > maxBeforeDecimal) {
                    return ""
                }
            }
        }

        return super.filter(source, start, end, dest, dstart, dend)
    }
}
