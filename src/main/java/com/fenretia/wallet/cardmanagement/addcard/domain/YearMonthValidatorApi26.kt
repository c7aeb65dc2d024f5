/*
 * Validates a card expiry by joining month and year as MM/yy, checking its shape with a regex,
 * then rejecting any month before the current one.
 */
package com.fenretia.wallet.cardmanagement.addcard.domain

import androidx.annotation.RequiresApi
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

@RequiresApi(android.os.Build.VERSION_CODES.O)
internal class YearMonthValidatorApi26 : YearMonthValidator {

    companion object {
        /**
         * Two-digit month 01 to 12, optional slash, two-digit year; "07/29" matches, "7/29" does
         * not.
         */
        private val EXPIRY_PATTERN = Pattern.compile("(^(0[1-9]|1[0-2])/?([0-9]{2})\$)")
    }

    private fun isNotExpired(expiryDate: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("MM/yy")
        val cardExpiredDate: YearMonth = YearMonth.parse(expiryDate, formatter)
        val currentDate = YearMonth.now()

        // The current month itself still counts as valid.
        return !currentDate.isAfter(cardExpiredDate)
    }

    override fun isValid(month: String?, year: String?): Boolean {
        return if (month == null || year == null) {
            false
        } else {
            val expiryDate = "$month/$year"
            EXPIRY_PATTERN.matcher(expiryDate).matches() && isNotExpired(expiryDate)
        }
    }
}
