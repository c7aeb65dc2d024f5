package com.fenretia.wallet.gui.legacycomponents.input

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExpiryDateViewHelper {
    companion object {
        private const val EMPTY_STRING = ""
        private const val MONTHS_IN_A_YEAR = 12
        private const val EXPIRY_DATE_PATTERN = "MMyy"
        private const val DATE_YEAR_LENGTH = 2
    }

    private fun removeDelimiter(value: String) = value.replace("/", EMPTY_STRING)

    /**
     * Any "/" is removed first, so "05/27" and "0527" both give "05".
     */
    fun getMonth(value: String): String {
        return when {
            value.length < DATE_YEAR_LENGTH -> EMPTY_STRING
            else -> removeDelimiter(value).substring(0, DATE_YEAR_LENGTH)
        }
    }

    fun getYear(value: String): String {
        return when {
            // Everything after the first two characters is returned, so "0527" gives "27". Two
            // characters or fewer give an empty string.
            value.length > DATE_YEAR_LENGTH -> removeDelimiter(value).substring(DATE_YEAR_LENGTH)
            else -> EMPTY_STRING
        }
    }

    /**
     * If only a single month digit is entered as 2 or larger, then we know that the month should start with 0
     * For example "3" -> "03"
     */
    fun shouldAddLeadingZeroInTheMonth(monthValue: String) =
        monthValue.length == 1 && Character.getNumericValue(monthValue.single()) >= 2

    /**
     * If the month value is larger than 12 (months in a year), and it was typed in the month part, then we
     * should remove the last character
     *
     * for example: 13 -> 1
     */
    fun shouldDeleteInvalidMonth(monthValue: String, startPosition: Int) =
        monthValue.isNotEmpty()
                && monthValue.toIntOrNull() != null
                && monthValue.toInt() > MONTHS_IN_A_YEAR
                && startPosition < 2

    fun formatAutofillDate(dateValue: Long): String {
        // Locale.US keeps the digits ASCII whatever the device locale. A date in March 2027 gives
        // "0327".
        return SimpleDateFormat(EXPIRY_DATE_PATTERN, Locale.US).format(
            Date(dateValue)
        )
    }

    fun tryParseDateString(dateString: String): Date? {
        return try {
            // The text is parsed without a "/". If parsing fails, null is returned and the caller
            // falls back to the raw text.
            SimpleDateFormat(EXPIRY_DATE_PATTERN, Locale.US).parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }
}
